package unnamed

/** 图片加载的目标与过渡（Glide 的 CustomTarget、Transition） */
typealias CustomTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
