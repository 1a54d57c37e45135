/*
 * Keeps values set at start in a string-keyed map, each setter storing under its own fixed name,
 * and exposes two constant filing-number texts. get returns the stored value or null for a name
 * never set; setting a name again replaces the earlier value.
 */
package unnamed

/**
 * Texts and settings the app hands over at start ([setA]..[setS], the splash switch, the main page's class),
 * kept by name; and the filing-number texts of the mine pages.
 */
object TextRes {
    /**
     * A plain HashMap, so setting and getting from several threads at once needs outside
     * coordination.
     */
    private val values = HashMap<String, Any>()

    val loggedIn: String = "Filing number: company"
    val loggedOut: String = "Filing number: personal"

    fun matchedCaseText(): String = loggedIn

    fun defaultCaseText(): String = loggedOut

    fun get(name: String): Any? = values[name]

    /**
     * Stored as a Boolean, so get("enableSplash") must be cast back to Boolean.
     */
    fun setEnableSplash(enable: Boolean) = put("enableSplash", enable)
    fun setMainActivityName(name: String) = put("mainActivityName", name)
    fun setA(value: String) = put("a", value)
    /**
     * setB stores an Int, so get("b") gives an Int, unlike the String setters that follow.
     */
    fun setB(value: Int) = put("b", value)
    fun setC(value: String) = put("c", value)
    fun setD(value: String) = put("d", value)
    fun setE(value: String) = put("e", value)
    fun setF(value: String) = put("f", value)
    fun setG(value: String) = put("g", value)
    fun setH(value: String) = put("h", value)
    fun setI(value: String) = put("i", value)
    fun setJ(value: String) = put("j", value)
    fun setK(value: String) = put("k", value)
    fun setL(value: String) = put("l", value)
    fun setM(value: String) = put("m", value)
    fun setN(value: String) = put("n", value)
    fun setO(value: String) = put("o", value)
    fun setP(value: String) = put("p", value)
    fun setQ(value: String) = put("q", value)
    fun setR(value: String) = put("r", value)
    fun setS(value: String) = put("s", value)

    private fun put(name: String, value: Any) {
        values[name] = value
    }
}
