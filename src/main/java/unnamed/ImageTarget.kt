package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

// Glide 的图片加载目标; 清除时不需要处理的可以不写 onLoadCleared
abstract class ImageTarget<T> : CustomTarget<T>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
}
