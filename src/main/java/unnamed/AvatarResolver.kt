/*
 * Widget avatar and effect helpers. applyEffect lays an effect image over a container for one
 * second, while applySpecialEffect only posts an EffectEvent for subscribers. refresh and
 * getTodayClicks share two preference keys, a day stamp and a count, so the count starts over on a
 * new day.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus

/**
 * 小组件里的头像与特效：内置头像按名字找图，木鱼敲击特效，今天的敲击次数
 */
object AvatarResolver {

    /**
     * Read and written by both refresh and getTodayClicks; the day key holds a yyyyMMdd stamp.
     */
    private const val CLICK_DAY_KEY = "wooden_fish_click_day"
    private const val CLICK_COUNT_KEY = "wooden_fish_click_count"
    private const val EFFECT_SHOW_MS = 1000L

    /** 内置头像名字 -> 图片资源 */
    fun resolve(resName: String): Int? {
        // CustomAvatarEnum is searched first, so a name found in both enums gives the custom
        // avatar. The result is null when neither enum matches.
        return CustomAvatarEnum.values().find { it.resName == resName }?.resId
            ?: ShakeAvatarEnum.values().find { it.resName == resName }?.previewResId
    }

    /** 桌面语音播放时弹出它的留言 */
    fun resolve(context: Context, setting: EditConfig.DesktopAudioSetting) {
        if (setting.messageText.isNotEmpty()) {
            ToastUtils.showShort(setting.messageText)
        }
    }

    fun getSpecialEffectList(): List<SpecialEffects> = SpecialEffects.values().toList()

    /** 通知预览页放出特效 */
    fun applySpecialEffect(context: Context, effectName: String) {
        EventBus.getDefault().post(EffectEvent(effectName))
    }

    /** 在 [container] 里放出名为 [effectName] 的特效图，一秒后收起 */
    fun applyEffect(activity: Activity, container: ViewGroup, effectName: String) {
        // An unknown effect name returns without adding anything.
        val effect = SpecialEffects.values().find { it.effectName == effectName } ?: return
        val image = ImageView(activity).apply { setImageResource(effect.resId) }
        container.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The removal is posted on the container itself, so it runs on its UI thread about one
        // second later.
        container.postDelayed({ container.removeView(image) }, EFFECT_SHOW_MS)
    }

    /** 木鱼敲了一下：今天的次数加一，换天从头数 */
    fun refresh() {
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        val sp = SPUtils.getInstance()
        // A day stamp other than today's, or none at all, restarts the count from 0. For example,
        // a count of 5 stored yesterday becomes 1, while the same count stored today becomes 6.
        val count = if (sp.getString(CLICK_DAY_KEY) == today) sp.getInt(CLICK_COUNT_KEY, 0) else 0
        sp.put(CLICK_DAY_KEY, today)
        sp.put(CLICK_COUNT_KEY, count + 1)
    }

    fun getTodayClicks(): Int {
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        val sp = SPUtils.getInstance()
        // A count left over from an earlier day reads as 0 without being cleared.
        return if (sp.getString(CLICK_DAY_KEY) == today) sp.getInt(CLICK_COUNT_KEY, 0) else 0
    }
}
