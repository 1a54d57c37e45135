package unnamed

/** Sends the set statistics through the event tracker. */
object StatReporter {
    fun report(event: StatEvent) {
        EventTracker.track("wallpaper_set_stat", event.toJson())
    }
}
