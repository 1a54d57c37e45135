package unnamed

/** The kind of set a [StatEvent] reports: the set scene's code its caller picks it by, "other" for the rest. */
class StatToken private constructor(val value: String) {
    companion object {
        fun ofCodeZero() = StatToken("0")
        fun ofCodeOne() = StatToken("1")
        fun ofCodeThree() = StatToken("3")
        fun ofCodeSeven() = StatToken("7")
        fun ofCodeEight() = StatToken("8")
        fun ofOtherCode() = StatToken("other")
    }
}
