package unnamed

/** The image loader the lists and pages use is Glide itself: `ImageLoader.with(context).load(url).into(view)`. */
typealias ImageLoader = com.bumptech.glide.Glide
