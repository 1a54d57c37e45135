/*
 * Reports one display event through EventTracker, with parameters built from a decoded name.
 */
package unnamed

/**
 * 酷音弹窗展示的统计上报
 */
object StatTracker {
    fun reportShow() {
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode("")))
    }
}
