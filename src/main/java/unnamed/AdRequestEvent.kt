package unnamed

/** Posted on the EventBus when a page asks for its ad: [page] is the page's statistics name (PageTag.info) */
class AdRequestEvent(val page: String)
