/*
 * Serializable holder that pairs a pet enum value with optional widget info and an ad-unlock flag,
 * and supplies detail-event values derived from the pet.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import java.io.Serializable
import unnamed.DetailEventBean

@Keep
class IslandPetBean : Serializable, DetailEventBean {

    companion object {
        /**
         * The result matches a plain constructor call, because `pet` already defaults to Null.
         */
        fun createDefault(): IslandPetBean {
            val bean = IslandPetBean()
            bean.pet = IslandPetEnum.Null
            return bean
        }
    }

    var widgetInfoBean: WidgetInfoBean? = null
    var pet: IslandPetEnum = IslandPetEnum.Null

    var petAdUnlock = false

    /**
     * The id is the icon resource id as text, so beans with the same pet share an id.
     */
    override fun getExecId(): String = pet.petIconId.toString()

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = 0

}
