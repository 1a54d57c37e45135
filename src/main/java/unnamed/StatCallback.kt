package unnamed

/** A wallpaper statistic was taken by the server. */
interface StatCallback {
    fun onStat()
}
