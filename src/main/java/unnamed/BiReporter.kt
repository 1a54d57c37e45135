package unnamed

import com.dalritro.pipi.wallpaper.base.NoOpApiListener

/** Sends the behaviour statistics through the app server's report request ([ReportSender2.report]), not waiting for the answer. */
object BiReporter {
    fun submit(event: BiEvent) {
        ReportSender2().report(event.toJson(), NoOpApiListener())
    }
}
