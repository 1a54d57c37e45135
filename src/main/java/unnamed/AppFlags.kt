/*
 * Keeps app flags in AppPrefs under keys from StringCrypto.decode; the boolean reads default to
 * true until a reset stores false.
 */
package unnamed

object AppFlags {

    fun isFirstRun(): Boolean =
        AppPrefs.prefs().getBoolean(StringCrypto.decode(""), true)

    fun resetFirstRun() {
        AppPrefs.prefs().put(StringCrypto.decode(""), false)
    }

    fun isSplashShown(): Boolean =
        AppPrefs.prefs().getBoolean(StringCrypto.decode(""), true)

    /**
     * Stores a value from 1 to 366, for example 32 on 1 February.
     */
    fun saveTodayDate() {
        AppPrefs.prefs().put(
            StringCrypto.decode(""),
            java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
        )
    }

    fun isTutorialShown(): Boolean =
        AppPrefs.prefs().getBoolean(StringCrypto.decode(""), true)

    fun resetTutorial() {
        AppPrefs.prefs().put(StringCrypto.decode(""), false)
    }

    /**
     * An unset key reads as 0, which no DAY_OF_YEAR value (1 to 366) equals, so this stays true
     * until saveTodayDate runs that day.
     */
    fun isNewDay(): Boolean {
        val saved = AppPrefs.prefs().getInt(StringCrypto.decode(""), 0)
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) != saved
    }

    fun resetNewDay() {
        AppPrefs.prefs().put(StringCrypto.decode(""), false)
    }
}
