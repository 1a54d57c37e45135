package unnamed

import com.bumptech.glide.request.transition.Transition

// Glide 加载完成时的过渡
typealias ImageTransition<R> = Transition<R>
