package unnamed

/** 上报的来源 */
object ReportSource {
    fun current(): String = "preview"

    fun getDefaultSource(): String = "pet_detail"

    fun getPetOpenSource(): String = "pet_open"

    fun getUnlockSource(): String = "pet_unlock"
}
