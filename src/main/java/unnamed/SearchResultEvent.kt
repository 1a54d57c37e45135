package unnamed

/** A search tab ([type] is its channel) found results or not. */
class SearchResultEvent(val type: Int, val isSuccess: Boolean)
