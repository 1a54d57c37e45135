package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 组件内置图片 (头像、表盘) 按名称取资源, 木鱼特效, 木鱼今日敲击次数
 */
object AvatarResolver {
    private const val SP_NAME = "widget_wooden_fish"
    private const val KEY_DAY = "day"
    private const val KEY_CLICKS = "clicks"

    // 内置图片的资源 id, 不是内置图片时为 null
    fun resolve(resName: String): Int? =
        ShakeAvatarEnum.values().firstOrNull { it.resName == resName }?.previewResId
            ?: CustomAvatarEnum.values().firstOrNull { it.resName == resName }?.resId
            ?: AppWatchEnum.values().firstOrNull { it.resName == resName }?.resId

    // 桌面语音组件的头像
    fun resolve(context: Context, setting: EditConfig.DesktopAudioSetting): Int? = resolve(setting.avatar.resName)

    fun getSpecialEffectList(): List<SpecialEffects> = SpecialEffects.values().toList()

    // 播放特效: 打开的编辑页显示它
    fun applySpecialEffect(context: Context, effectName: String) {
        EventBus.getDefault().post(EffectEvent(effectName))
    }

    // 在预览区域显示特效
    fun applyEffect(context: Context, view: ImageView, effectName: String) {
        val effect = SpecialEffects.values().firstOrNull { it.effectName == effectName }
        if (effect == null) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(effect.resId)
            view.visibility = View.VISIBLE
        }
    }

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    // 记一次敲击 (每天从 0 开始)
    fun refresh() {
        val sp = SPUtils.getInstance(SP_NAME)
        val today = today()
        if (sp.getString(KEY_DAY) != today) {
            sp.put(KEY_DAY, today)
            sp.put(KEY_CLICKS, 0)
        }
        sp.put(KEY_CLICKS, sp.getInt(KEY_CLICKS) + 1)
    }

    fun getTodayClicks(): Int {
        val sp = SPUtils.getInstance(SP_NAME)
        return if (sp.getString(KEY_DAY) == today()) sp.getInt(KEY_CLICKS) else 0
    }
}
