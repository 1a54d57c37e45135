package unnamed

/** The charge animation's sound was switched on or off. */
class ChargeVoiceEvent(val open: Boolean)
