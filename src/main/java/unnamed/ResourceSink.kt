package unnamed

internal interface ResourceSink {

    fun onMessage(message: String)

    fun close()
}
