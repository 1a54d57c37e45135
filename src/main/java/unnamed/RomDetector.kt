/*
 * Works out which system build the device runs by probing a fixed series of system properties
 * through an external process, and falls back to Build.DISPLAY and then Build.MANUFACTURER. The
 * first probe that succeeds sets both the detected brand and the property text behind it, and both
 * stay cached. Every query goes through isRom, so detection runs on the first call and later calls
 * only compare against the cache.
 */
package unnamed

import android.os.Build
import android.text.TextUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object RomDetector {

    /**
     * Set once by the first isRom call and never cleared, so a non-null value skips all later
     * detection.
     */
    private var cachedRom: String? = null
    private var cachedProperty: String? = null

    fun getCachedProperty(): String? {
        // Called only to run detection; the boolean it returns is ignored.
        if (cachedProperty == null) isRom("")
        return cachedProperty
    }

    fun getRomName(): String? {
        if (cachedRom == null) isRom("")
        return cachedRom
    }

    fun isRom(romBrand: String): Boolean {
        if (cachedRom != null) {
            return cachedRom == romBrand
        }
        // Probe order matters: the first non-empty property wins, so a device that answers several
        // probes is classed by the earliest one (H, I, J, L, then K).
        cachedProperty = getSystemProperty(keyH)
        if (!TextUtils.isEmpty(cachedProperty)) {
            cachedRom = keyB
        } else {
            cachedProperty = getSystemProperty(keyI)
            if (!TextUtils.isEmpty(cachedProperty)) {
                cachedRom = keyA
            } else {
                cachedProperty = getSystemProperty(keyJ)
                if (!TextUtils.isEmpty(cachedProperty)) {
                    cachedRom = keyD
                } else {
                    cachedProperty = getSystemProperty(keyL)
                    if (!TextUtils.isEmpty(cachedProperty)) {
                        cachedRom = keyF
                    } else {
                        cachedProperty = getSystemProperty(keyK)
                        if (!TextUtils.isEmpty(cachedProperty)) {
                            cachedRom = keyE
                        } else if (Build.DISPLAY != null&&Build.DISPLAY.uppercase(Locale.getDefault()).contains(keyC)) {
                            cachedProperty = Build.DISPLAY
                            cachedRom = keyC
                        } else {
                            cachedProperty = StringCrypto.decode("")
                            // Brands that no probe covers can still match isRom through the
                            // uppercased manufacturer.
                            cachedRom=Build.MANUFACTURER.uppercase(Locale.getDefault())
                        }
                    }
                }
            }
        }
        return romBrand == cachedRom
    }

    fun isRomTypeA(): Boolean {
        return isRom(keyD)
    }

    fun isRomTypeB(): Boolean {
        return isRom(keyA)
    }

    fun isRomTypeC(): Boolean {
        return isRom(keyB)
    }

    fun isRomTypeD(): Boolean {
        return isRom(keyE)
    }

    fun isRomTypeE(): Boolean {
        // keyG is not among the brands the probes assign, so it can match only through the
        // manufacturer fallback.
        return isRom(keyG)||isRom(StringCrypto.decode(""))
    }

    fun isRomTypeG(): Boolean {
        return isRom(keyC)
    }

    fun isRomTypeF(): Boolean {
        return isRom(keyF)
    }

    /**
     * 通过代码方式获取系统手机信息
     *
     * @param propName 需要获取的属性标识
     */
    fun getSystemProperty(propName: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // The command is a decoded prefix followed by propName, and only the first line of its
            // output is read.
            val p = Runtime.getRuntime().exec(StringCrypto.decode("") + propName)
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            // Failures return null rather than throw, and isRom treats null like an empty reply
            // and moves to the next probe.
            return null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return line
    }

    @JvmField
    val keyA = StringCrypto.decode("")
    @JvmField
    val keyB = StringCrypto.decode("")
    @JvmField
    val keyC = StringCrypto.decode("")
    @JvmField
    val keyD = StringCrypto.decode("")
    @JvmField
    val keyE = StringCrypto.decode("")
    @JvmField
    val keyF = StringCrypto.decode("")
    @JvmField
    val keyG = StringCrypto.decode("")
    private val keyH = StringCrypto.decode("")
    private val keyI = StringCrypto.decode("")
    private val keyJ = StringCrypto.decode("")
    private val keyK = StringCrypto.decode("")
    private val keyL = StringCrypto.decode("")
}
