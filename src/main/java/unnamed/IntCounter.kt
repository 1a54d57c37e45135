package unnamed

internal data class IntCounter(var type: Int = 0)
