/*
 * Runs a wooden-fish home-screen widget. onUpdate stores the Context and calls refreshWidget,
 * which draws the base RemoteViews and starts or stops the ticker to match config.autoClick.auto.
 * In manual mode the root view sends an ACTION_TAP broadcast. handleIntent passes it to onTap,
 * which plays the configured sound, redraws with the tap and text overlays, and counts taps. In
 * auto mode each tick calls refreshAutoClick, which redraws the same overlays without sound. Every
 * path re-reads the config from data, falls back to the per-type default, and returns early until
 * onUpdate has set context.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AvatarResolver
import unnamed.BackgroundColorApplier
import unnamed.ChangeListHolder
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo
import unnamed.WidgetTimer
import unnamed.WoodenFishPlayer

class WoodenFishAdapter(
    appWidgetId: Int, widgetInfo: WidgetInfo
) : WidgetAdapter(appWidgetId, widgetInfo) {

    /**
     * Each tick goes to refreshAutoClick, which returns without drawing unless auto click is on,
     * so a tick arriving after a switch to manual changes nothing.
     */
    private val ticker = WidgetTimer(object : WidgetTimer.TickListener {
        override fun onTick() = refreshAutoClick()
    })
    /**
     * Created on first access, which is either playSound or the release call in onDetach.
     */
    private val woodenFishPlayer: WoodenFishPlayer by lazy { WoodenFishPlayer() }
    /**
     * Counts manual taps in memory for this adapter instance and resets to 0 on every tenth tap.
     */
    private var clickCount = 0
    /**
     * Set only in onUpdate; onTap, refreshWidget and refreshAutoClick all return early while it is
     * null.
     */
    private var context: Context? = null

    companion object {
        @JvmField
        val ACTION_TAP = StringCrypto.decode("")
    }

    private fun stopAutoTicker() {
        ticker.stop()
    }

    private fun startAutoTicker() {
        ticker.start()
    }


    /**
     * 更新 Widget：背景 + 按钮
     * @param config 当前使用的配置
     * @param defaultConfig 兜底配置（取背景色、颜色等）
     */
    private fun updateWidgetViews(
        context: Context,
        config: WoodenFishConfig,
        defaultConfig: WoodenFishConfig
    ) {
        AvatarResolver.refresh()
        val rv = buildRemoteViews(context, config, defaultConfig)
        // The root is rebuilt from scratch, and both overlay containers are cleared before adding,
        // so repeated taps replace the overlays instead of stacking them.
        rv.removeAllViews(R.id.flWoodenFishContainer)
        rv.removeAllViews(R.id.flWoodenFishTextContainer)

        // 图片 1：点击图
        val imageLayoutId =
            if (data.code == WidgetType.Creativity_WoodenFish2_22.code) R.layout.layout_widget_wooden_fish2_22_kick_once
            else if (data.code == WidgetType.Creativity_WoodenFish2_42.code) R.layout.layout_widget_wooden_fish2_42_kick_once
            else if (data.code == WidgetType.Creativity_WoodenFish_42.code) R.layout.layout_widget_wooden_fish_42_kick_once
            else R.layout.layout_widget_wooden_fish_22_kick_once
        // WoodenFish2_22, WoodenFish2_42 and WoodenFish_42 each get their own kick layout; any
        // other code, WoodenFish_22 included, falls through to the 22 layout.
        val imageRv = createRemoteViews(context, imageLayoutId)
        rv.addView(R.id.flWoodenFishContainer, imageRv)

        // 图片 2：文字图
        val textLayoutId = if (data.code == WidgetType.Creativity_WoodenFish_42.code
            || data.code == WidgetType.Creativity_WoodenFish2_42.code
        ) {
            R.layout.layout_widget_wooden_fish_42_text_once
        } else {
            R.layout.layout_widget_wooden_fish_22_text_once
        }
        val textRv = createRemoteViews(context, textLayoutId)
        textRv.setTextViewText(R.id.tvWoodenFishText, config.clickText.text)
        // If the configured color is disabled, the default config's color is used instead; for
        // example, disable = true gives defaultConfig.textColor.color.
        val textColor = (if (!config.textColor.disable) config.textColor else defaultConfig.textColor).color
        textRv.setTextColor(R.id.tvWoodenFishText, textColor)
        rv.addView(R.id.flWoodenFishTextContainer, textRv)
        // Sends a complete RemoteViews that replaces the widget's content, including the click
        // intents rebuilt by buildRemoteViews.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
    }

    private fun onTap() {
        val context = context ?: return
        // A saved config takes priority; for a widget with no saved config, config and
        // defaultConfig are the same per-type default.
        val config = data.getConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.forWidgetType(data.code)
        val defaultConfig = WoodenFishConfig.forWidgetType(data.code)
        /* 播放音效 */
        playSound(context, config.sound.soundName)
        // The sound still plays in auto mode, but redrawing and tap counting are skipped and left
        // to the ticker.
        if (config.autoClick.auto) {
            return
        }
        updateWidgetViews(context, config, defaultConfig)

        // Taps 1 to 9 only increment the count. The 10th resets it to 0 and then applies the
        // effect if one is named, so an effect fires at most once per ten manual taps.
        clickCount++
        if (clickCount == 10) {
            clickCount = 0
            // An empty effect name means no effect; the counter is already reset, so the next
            // cycle still starts from zero.
            val b = (config.specialEffects.effectName).isEmpty()
            if (b) {
                return
            }
            AvatarResolver.applySpecialEffect(context, config.specialEffects.effectName)
        }
    }

    private fun playSound(context: Context, soundName: String) {
        // Matches the sound by soundName; a name with no match gives null and nothing plays.
        val soundRes =
            WoodenFishSound.values().find { it.soundName == soundName }
        if (soundRes != null) {
            woodenFishPlayer.play(context, soundRes)
        }
    }

    private fun refreshWidget() {
        val context = context ?: return
        val config = data.getConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.forWidgetType(data.code)
        // Draws only the base view, without the tap and text overlays that updateWidgetViews adds.
        val views = buildRemoteViews(context, config, WoodenFishConfig.forWidgetType(data.code))
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        // Ticker state is brought in line with the config on every refresh, so a change to auto
        // mode takes effect on the next onUpdate or matching change message.
        if (config.autoClick.auto) {
            startAutoTicker()
        } else {
            stopAutoTicker()
        }
    }

    private fun refreshAutoClick() {
        val context = context ?: return
        val config = data.getConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.forWidgetType(data.code)
        val defaultConfig = WoodenFishConfig.forWidgetType(data.code)
        // Guards against ticks that arrive while the config is in manual mode.
        if (!config.autoClick.auto) {
            return
        }
        updateWidgetViews(context, config, defaultConfig)
    }

    private fun buildRemoteViews(
        context: Context, config: WoodenFishConfig, defaultConfig: WoodenFishConfig
    ): RemoteViews {
        // Uses the same type-to-layout mapping as the kick image in updateWidgetViews.
        val rootLayoutId =
            if (data.code == WidgetType.Creativity_WoodenFish2_22.code) R.layout.layout_widget_wooden_fish2_22_1
            else if (data.code == WidgetType.Creativity_WoodenFish2_42.code) R.layout.layout_widget_wooden_fish2_42_1
            else if (data.code == WidgetType.Creativity_WoodenFish_42.code) R.layout.layout_widget_wooden_fish_42_1
            else R.layout.layout_widget_wooden_fish_22_1
        val rv = createRemoteViews(context, rootLayoutId)
        // Inflates an ordinary View with no parent only to render it into a bitmap; RemoteViews
        // cannot hold such a view directly.
        val inflate: View = LayoutInflater.from(context).inflate(
            when (data.code) {
                WidgetType.Creativity_WoodenFish_22.code -> {
                    R.layout.layout_widget_custom_remote_temple_22
                }

                WidgetType.Creativity_WoodenFish_42.code -> {
                    R.layout.layout_widget_custom_remote_temple_42
                }

                WidgetType.Creativity_WoodenFish2_22.code -> {
                    R.layout.layout_widget_custom_remote_temple_22
                }

                WidgetType.Creativity_WoodenFish2_42.code -> {
                    R.layout.layout_widget_custom_remote_temple_22
                }

                else -> {
                    R.layout.layout_widget_custom_remote_temple_22
                }
            }, null
        )
        val bg = inflate.findViewById<ImageView>(R.id.bg)
        // The lambda, if BackgroundColorApplier calls it, paints the default config's background;
        // Color.parseColor throws on a string it cannot parse.
        BackgroundColorApplier.applyColor(context, bg, config.backgroundColor) {
            bg.setBackgroundColor(
                Color.parseColor(defaultConfig.backgroundColor.color)
            )
        }
        val imageWidgetHelper = ImageWidgetHelper
        // size[0] and size[1] are passed as the width and height of the rendered bitmap.
        val size = imageWidgetHelper.resolveWidgetSize(context, data)
        val renderView = imageWidgetHelper.getRoundedViewBitmap(inflate, size[0], size[1])
        rv.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, renderView)

        /* 今日点击的次数 */
        rv.setTextViewText(
            R.id.tvTodayClick, StringCrypto.decode("") + AvatarResolver.getTodayClicks() + ""
        )
        /* 今日点击次数字体颜色 */
        val noColor = (if (!config.textColor.disable) config.textColor else defaultConfig.textColor).color
        // Uses the same disabled-color fallback as the overlay text.
        rv.setTextColor(R.id.tvTodayClick, noColor)
        /* 全屏参与 */
        rv.setOnClickPendingIntent(
            R.id.ivEnlarge, PendingIntent.getActivity(
                context, appWidgetId + 2000, WoodenFishTappingAct.buildIntent(
                    context, data.code, config.sound.soundName, config.clickText.text
                ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        /* 开启自动敲击 无需提前点击 */
        if (!config.autoClick.auto) {
            // Request codes are offset by widget id, +1000 for the tap broadcast and +2000 for the
            // full-screen activity; widget 7 uses 1007 and 2007. With FLAG_UPDATE_CURRENT, a
            // rebuild updates the existing PendingIntent's extras.
            val requestCode = appWidgetId + 1000
            // Carries appWidgetId as an extra and ACTION_TAP as the action, which handleIntent
            // checks. In auto mode no root click is set, so only ivEnlarge reacts to touch.
            val intent = Intent(context, AppWidget22Provider::class.java).apply {
                this.putExtra(StringCrypto.decode(""), appWidgetId)
                this.action = ACTION_TAP
            }
            rv.setOnClickPendingIntent(
                com.prirara.mfmmbz.R.id.rootView, PendingIntent.getBroadcast(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return rv
    }

    /**
     * Called on the main thread; refreshWidget runs once per matching entry, so a duplicate entry
     * refreshes more than once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: ChangeListHolder) {
        msg.changeList.forEach {
            if (it == StringCrypto.decode("")) {
                refreshWidget()
            }
        }
    }

    /**
     * Stops ticking and releases the player; because release goes through the lazy property, it
     * creates a player if no sound was ever played.
     */
    override fun onDetach() { stopAutoTicker(); woodenFishPlayer.release() }

    override fun onUpdate(
        context: Context, manager: AppWidgetManager, entity: WidgetEntity, widgetInfo: WidgetInfo
    ) {
        // context must be stored before refreshWidget, which otherwise returns without drawing.
        this.context = context; refreshWidget()
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == ACTION_TAP) {
            onTap()
        }
    }
}
