package unnamed

/** Where a set was made from. */
class StatSource private constructor(val value: String) {
    companion object {
        fun defaultSource() = StatSource("default")
    }
}
