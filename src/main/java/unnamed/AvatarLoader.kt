package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a user's avatar, cropped to a circle of the given size in pixels. */
object AvatarLoader {
    fun loadCircle(view: ImageView, url: String?, size: Int) {
        Glide.with(view).load(url).override(size, size).circleCrop().into(view)
    }
}
