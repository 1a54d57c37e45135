package unnamed

/** A full-screen dialog went away; pages that paused their playback resume it. */
class DialogDismissEvent
