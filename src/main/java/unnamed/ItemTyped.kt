package unnamed

/** A list item that tells a multi-type adapter its view type: BRVAH's MultiItemEntity under another name. */
typealias ItemTyped = com.chad.library.adapter.base.entity.MultiItemEntity
