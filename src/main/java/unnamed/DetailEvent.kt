package unnamed

/** A detail page's item was unlocked (the lock view's ad or pay step finished). */
class DetailEvent
