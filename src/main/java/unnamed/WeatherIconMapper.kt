/*
 * Maps weather code strings to mipmap resource ids and display text. Each function is a when over
 * decoded constants. Kotlin tests the branches top to bottom, calling StringCrypto.decode for each
 * one until a branch equals the code. Only the first matching branch counts, so if two decoded
 * keys are equal, the later mapping never applies. Every function has an else fallback, so an
 * unknown code returns a default instead of failing.
 */
package unnamed

import com.prirara.mfmmbz.R

object WeatherIconMapper {

    /**
     * 根据天气代码获取天气图标
     * @param code 天气代码
     * @return 图标资源ID
     */
    fun getWeatherIcon(code: String): Int {
        // Lookup cost grows with the position of the matching branch, since each branch decodes
        // its key before comparing.
        return when (code) {
            StringCrypto.decode("") -> R.mipmap.wi9rvp
            StringCrypto.decode("") -> R.mipmap.wi9r3w
            StringCrypto.decode("") -> R.mipmap.wi9rgv
            StringCrypto.decode("") -> R.mipmap.wi9rop
            StringCrypto.decode("") -> R.mipmap.wi9rx_
            StringCrypto.decode("") -> R.mipmap.wi9r4p
            StringCrypto.decode("") -> R.mipmap.wi9r22
            StringCrypto.decode("") -> R.mipmap.wi9ri_
            StringCrypto.decode("") -> R.mipmap.wi9r65
            StringCrypto.decode("") -> R.mipmap.wi9r7p
            StringCrypto.decode("") -> R.mipmap.wi9rwi
            StringCrypto.decode("") -> R.mipmap.wi9rqp
            StringCrypto.decode("") -> R.mipmap.wi9rsq
            // A code matching no branch gets wi9r4p, the same icon as the sixth branch.
            StringCrypto.decode("") -> R.mipmap.wi9r8i
            else -> R.mipmap.wi9r4p
        }
    }

    /**
     * 根据天气代码返回天气图标
     *
     * @param code 天气代码
     * @return 图标资源ID
     */
    fun getWeatherDayIcon(code: String): Int {
        // Several branches share a resource: wi9rff twice, wihse6 three times and wihs1h twice.
        // Distinct codes can therefore show the same icon.
        return when (code) {
            StringCrypto.decode("") -> R.mipmap.wihskn
            StringCrypto.decode("") -> R.mipmap.wihsd7
            StringCrypto.decode("") -> R.mipmap.wihs0_
            StringCrypto.decode("") -> R.mipmap.wi9r_z
            StringCrypto.decode("") -> R.mipmap.wihse6
            StringCrypto.decode("") -> R.mipmap.wi9rp5
            StringCrypto.decode("") -> R.mipmap.wihsbd
            StringCrypto.decode("") -> R.mipmap.wi9rff
            StringCrypto.decode("") -> R.mipmap.wi9rff
            StringCrypto.decode("") -> R.mipmap.wihse6
            StringCrypto.decode("") -> R.mipmap.wihsyg
            StringCrypto.decode("") -> R.mipmap.wihsly
            StringCrypto.decode("") -> R.mipmap.wihs1h
            StringCrypto.decode("") -> R.mipmap.wihstk
            StringCrypto.decode("") -> R.mipmap.wihscm
            // wihs1h is also the fallback for unmatched codes.
            StringCrypto.decode("") -> R.mipmap.wihs1h
            StringCrypto.decode("") -> R.mipmap.wihse6
            StringCrypto.decode("") -> R.mipmap.wi9r55
            StringCrypto.decode("") -> R.mipmap.wihsmv
            StringCrypto.decode("") -> R.mipmap.wi9rz5
            else -> R.mipmap.wihs1h
        }
    }


    /**
     * 根据代码返回天气文字，未匹配时返回 text
     * @param code 天气代码
     * @param text 未匹配时返回的文字
     * @return 天气文字
     */
    fun resolveWeatherText(code: String, text: String): String {
        // Only the listed codes are replaced by decoded text; any other code returns the caller's
        // text unchanged.
        return when (code) {
            // Any of these three codes yields the same decoded text.
            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            else -> text
        }
    }

    /**
     * 天气代码获取小图标
     * @param code 天气代码
     * @return 小图标资源ID
     */
    fun getWeatherSmallIcon(code: String): Int {
        // The fallback pj3w is also the result of two explicit branches, and pji_ and pjrf each
        // appear more than once.
        return when (code) {
            StringCrypto.decode("") -> R.mipmap.pj55
            StringCrypto.decode("") -> R.mipmap.pj8i
            StringCrypto.decode("") -> R.mipmap.pjqp
            StringCrypto.decode("") -> R.mipmap.pj65
            StringCrypto.decode("") -> R.mipmap.pjrf
            StringCrypto.decode("") -> R.mipmap.pj_z
            StringCrypto.decode("") -> R.mipmap.pjvp
            StringCrypto.decode("") -> R.mipmap.pji_
            StringCrypto.decode("") -> R.mipmap.pji_
            StringCrypto.decode("") -> R.mipmap.pjrf
            StringCrypto.decode("") -> R.mipmap.pjp5
            StringCrypto.decode("") -> R.mipmap.pjwi
            StringCrypto.decode("") -> R.mipmap.pj3w
            StringCrypto.decode("") -> R.mipmap.pjz5
            StringCrypto.decode("") -> R.mipmap.pjsq
            StringCrypto.decode("") -> R.mipmap.pj3w
            StringCrypto.decode("") -> R.mipmap.pjrf
            StringCrypto.decode("") -> R.mipmap.pjff
            StringCrypto.decode("") -> R.mipmap.pj7p
            // Unmatched codes fall through to pj3w.
            StringCrypto.decode("") -> R.mipmap.pj22
            else -> R.mipmap.pj3w
        }
    }
}
