package unnamed

/** A full-screen dialog came up; pages pause their playback. */
class DialogShowEvent
