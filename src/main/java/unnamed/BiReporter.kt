package unnamed

/** Sends the behaviour statistics through the event tracker. */
object BiReporter {
    fun submit(event: BiEvent) {
        EventTracker.track("wallpaper_action", event.toJson())
    }
}
