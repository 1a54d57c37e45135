package unnamed

/** BRVAH's load-more module under another name. */
typealias LoadMoreModule = com.chad.library.adapter.base.module.BaseLoadMoreModule
