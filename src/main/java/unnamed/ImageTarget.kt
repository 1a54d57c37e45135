package unnamed

import com.bumptech.glide.request.target.CustomTarget

// Glide 的图片加载目标
typealias ImageTarget<T> = CustomTarget<T>
