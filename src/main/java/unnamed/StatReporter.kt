package unnamed

import com.dalritro.pipi.wallpaper.base.NoOpApiListener

/** Sends the set statistics through the app server's report request ([ReportSender2.report]), not waiting for the answer. */
object StatReporter {
    fun report(event: StatEvent) {
        ReportSender2().report(event.toJson(), NoOpApiListener())
    }
}
