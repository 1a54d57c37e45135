/*
 * Fixed source labels for wallpaper reports, each a constant string.
 */
package unnamed

/** 上报的来源 */
object ReportSource {
    fun current(): String = "current"

    fun getDefaultSource(): String = "default"

    fun getPetOpenSource(): String = "pet_open"

    fun getUnlockSource(): String = "unlock"
}
