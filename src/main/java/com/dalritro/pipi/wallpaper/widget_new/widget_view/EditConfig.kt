/*
 * Defines the closed set of widget edit options, each a data class holding the value a user picked
 * for one setting, plus a companion map from option classes to description text. Because the base
 * class is sealed, code can branch on the exact option with an exhaustive when. Every variant
 * carries @Keep, so the shrinker keeps these classes and their members under their own names.
 * Fields declared var can be changed in place, and this changes the data class's equals and
 * hashCode.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean

import java.util.ArrayList

import unnamed.StringCrypto

sealed class EditConfig {
    @Keep
    data class TextColor(
        val textColor: ColorBean,
    ) : EditConfig()

    @Keep
    data class BackgroundColor(
        val backgroundColor: BackgroundColorChoose,
    ) : EditConfig()

    @Keep
    data class Alpha(
        var alpha: Int,
    ) : EditConfig()

    @Keep
    data class StudentGender(
        val gender: Int,
    ) : EditConfig()

    @Keep
    data class TimeFormat(
        val is24HourFormat: Boolean,
    ) : EditConfig()

    @Keep
    data class PhotoSelect(
        val fileUrl: String = "",
    ) : EditConfig()

    /**
     * quickBean is nullable, so consumers must handle a null app.
     */
    @Keep
    data class AppSelect(
        var quickBean: QuickStartAppBean?,
    ) : EditConfig()

    @Keep
    data class IconColumnNum(
        var iconColumnNumBean: IconColumnNumBean,
    ) : EditConfig()

    /**
     * Defaults are corner 7 within min 0 and max 20; the constructor does not check corner against
     * min or max, so IconCorner(corner = 25) is accepted.
     */
    @Keep
    data class IconCorner(
        var corner: Int = 7,
        var min: Int = 0,
        var max: Int = 20,
    ) : EditConfig()

    /**
     * The default list is built anew on each construction, so separate instances never share it,
     * but copy() passes the same list reference to the new instance.
     */
    @Keep
    data class MultiPhotoSelect(
        val photos: ArrayList<MultiPhotoListBean> = arrayListOf()
    ) : EditConfig()

    @Keep
    data class PicturePollingInterval(
        var interval: Long
    ) : EditConfig()

    @Keep
    data class PictureBorder(
        var borderBean: PictureBorderBean
    ) : EditConfig()

    @Keep
    data class SpecialEffects(
        var effectName: String,
        var resId: Int
    ) : EditConfig()

    /**
     * maximum travels with the text, but nothing here limits the length of text to it.
     */
    @Keep
    data class CustomText(
        val title: String,
        var text: String,
        val maximum: Int,
    ) : EditConfig()

    /**
     * 设置倒数日
     */
    @Keep
    data class MemorialDaySetting(
        var cycleTime: Int,
        var time: Long
    ) : EditConfig()

    /**
     * 设置桌面音频的声音形象配置
     */
    @Keep
    data class DesktopAudioSetting(
        var voice: DesktopAudioBean,
        var avatar: DesktopAudioAvatarBean,
        var componentText: String,
        var messageText: String
    ) : EditConfig()

    @Keep
    data class CustomAvatar(
        val title: String,
        val customAvatarBean: CustomAvatarBean
    ) : EditConfig()

    @Keep
    data class AirConditioner(
        val control: Boolean,
        var effect: Boolean
    ) : EditConfig()

    /**
     * dailyNum defaults to 1 when only a location is given.
     */
    @Keep
    data class CustomAreaWeather(
        var locationBean: LocationBean,
        val dailyNum: Int = 1
    ) : EditConfig()

    @Keep
    data class WoodenFishSound(
        var soundName: String
    ) : EditConfig()

    @Keep
    data class WoodenFishTappingMethod(
        var auto: Boolean
    ) : EditConfig()

    /**
     * The map is built, and every description decrypted, when the companion is first accessed.
     * Keys are Java Class objects, so a lookup needs the runtime class, such as
     * descMapping[config.javaClass]. Any class without an entry gives null from get.
     */
    companion object {
        // Description shown for each kind of edit option
        val descMapping: Map<Class<out Any>, String> = mapOf(
            TextColor::class.java to StringCrypto.decrypt(""),
            BackgroundColor::class.java to StringCrypto.decrypt(""),
            Alpha::class.java to StringCrypto.decrypt(""),
            StudentGender::class.java to StringCrypto.decrypt(""),
            TimeFormat::class.java to StringCrypto.decrypt(""),
            AppSelect::class.java to StringCrypto.decrypt(""),
            PhotoSelect::class.java to StringCrypto.decrypt(""),
            IconColumnNum::class.java to StringCrypto.decrypt(""),
            IconCorner::class.java to StringCrypto.decrypt(""),
            MultiPhotoSelect::class.java to StringCrypto.decrypt(""),
            PicturePollingInterval::class.java to StringCrypto.decrypt(""),
            PictureBorder::class.java to StringCrypto.decrypt(""),
            SpecialEffects::class.java to StringCrypto.decrypt(""),
            WoodenFishSound::class.java to StringCrypto.decrypt(""),
            WoodenFishTappingMethod::class.java to StringCrypto.decrypt(""),
            MemorialDaySetting::class.java to StringCrypto.decrypt(""),
            CustomAvatarBean::class.java to StringCrypto.decrypt(""),
            CustomAreaWeather::class.java to StringCrypto.decrypt("")
        )
    }
}
