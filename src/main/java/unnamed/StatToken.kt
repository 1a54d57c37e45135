package unnamed

/** The kind of set a [StatEvent] reports, by the scene's code. */
class StatToken private constructor(val value: String) {
    companion object {
        fun ofCodeZero() = StatToken("dynamic")
        fun ofCodeOne() = StatToken("static")
        fun ofCodeThree() = StatToken("3d")
        fun ofCodeSeven() = StatToken("magic")
        fun ofCodeEight() = StatToken("gravity")
        fun ofOtherCode() = StatToken("other")
    }
}
