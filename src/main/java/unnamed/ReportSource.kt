package unnamed

/** 上报的来源：第一版代码里没有它们的取值，取值就是调用方用的名字 */
object ReportSource {
    fun current(): String = "current"

    fun getDefaultSource(): String = "default"

    fun getPetOpenSource(): String = "pet_open"

    fun getUnlockSource(): String = "unlock"
}
