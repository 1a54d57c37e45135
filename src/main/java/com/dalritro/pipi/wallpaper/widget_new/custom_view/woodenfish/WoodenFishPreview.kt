/*
 * Runs a tappable wooden-fish widget preview. Each tap, whether from the user tapping the
 * background image or from a timer tick, plays the fish and text animations, raises an in-memory
 * counter and rewrites the count label; only a user tap also plays the current sound.
 * setAutoTapping picks the live tap source by swapping the background click listener against the
 * timer. The host activity's lifecycle resumes or stops the timer while auto mode is on and
 * releases the player on destroy. applyConfig pushes colours, auto mode and sound in one pass,
 * with a second config giving the default colours.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import unnamed.BackgroundColorApplier
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetTimer
import unnamed.WoodenFishPlayer

abstract class WoodenFishPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : ConstraintLayout(context, attrs, defStyle) {


    /**
     * 缓存 `findViewById` 结果。
     */
    val viewCache = mutableMapOf<Int, View>()

    /** 木鱼音效播放器 */
    private val woodenFishPlayer by lazy { WoodenFishPlayer() }
    private var currentSound = WoodenFishSound.Crisp
    private var currentText = StringCrypto.decrypt("")
    /**
     * Kept only in memory, so it counts taps since this view was created and starts again at zero
     * for a new instance.
     */
    private var tapCount = 0
    /**
     * Written after the timer is started or stopped in setAutoTapping, and read by the lifecycle
     * callbacks to decide whether to resume or stop the timer.
     */
    private var autoTapping = false

    /** 自动敲击计时器 */
    private val autoTapper = WidgetTimer(object : WidgetTimer.TickListener {
        override fun onTick() {
            onAutoTick()
        }
    })

    abstract val layoutRes: Int
    /**
     * Lazy lookups run on first use, after init has inflated layoutRes into this view.
     */
    private val flWoodenFish by lazy { findViewById<FrameLayout>(com.prirara.mfmmbz.R.id.flWoodenFish) }
    private val flWoodenFishText by lazy { findViewById<FrameLayout>(com.prirara.mfmmbz.R.id.flWoodenFishText) }
    private val ivBg by lazy { findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) }
    private val ivEnlarge by lazy { findViewById<ImageView>(R.id.ivEnlarge) }
    private val tvTodayClick by lazy { findViewById<TextView>(R.id.tvTodayClick) }
    private val tvWoodenFishText by lazy { findViewById<TextView>(R.id.tvWoodenFishText) }

    init {
        LayoutInflater.from(context).inflate(layoutRes, this)
        ivEnlarge.setOnClickListener {
            val currentWidget = WidgetDetailAct.currentState
            // With no current widget state, an empty code is passed on.
            val code = currentWidget?.currentWidgetCode ?: ""
            WoodenFishTappingAct.newInstance(context, code, currentSound.soundName, currentText)
        }

        // 随生命周期管理自动敲击.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    if (autoTapping) startAutoTap()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop(owner: LifecycleOwner) {
                    if (autoTapping) stopAutoTap()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy(owner: LifecycleOwner) {
                    // Destroy stops the timer even when auto mode is off, then releases the
                    // player.
                    stopAutoTap()
                    woodenFishPlayer.release()
                }
            })
        }
    }

    private fun playTapSound() {
        woodenFishPlayer.play(context, currentSound)
        onTap()
    }

    private fun onTap() {
        playTextAnimation()
        playFishAnimation()
        // The count goes up only after both animations have started, and the label is then
        // refreshed with the new total.
        tapCount++
        updateTapCountText()
    }

    private fun onAutoTick() {
        onTap()
    }

    private fun playFishAnimation() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.widget_creativity_wooden_fish_scale)
        flWoodenFish.startAnimation(anim)
    }

    private fun playTextAnimation() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.widget_creativity_wooden_fish_text)
        flWoodenFishText.startAnimation(anim)
    }

    private fun updateTapCountText() {
        tvTodayClick.text = StringCrypto.decrypt("") + tapCount + ""
    }

    private fun stopAutoTap() {
        autoTapper.stop()
    }

    private fun startAutoTap() {
        // Stopping before starting gives one start path, so setAutoTapping(true) and a later
        // resume can both call this.
        stopAutoTap()
        autoTapper.start()
    }

    // ──────────── 对外 API ────────────

    fun setText(text: String) {
        currentText = text
        // 更新木鱼文字.
        tvWoodenFishText.text = text
    }

    fun setAutoTapping(enabled: Boolean) {
        if (enabled) {
            startAutoTap()
            // In auto mode, manual taps are turned off by clearing the listener; turning auto mode
            // off installs a listener that plays the sound and counts.
            ivBg.setOnClickListener(null)
        }else {
            stopAutoTap()
            ivBg.setOnClickListener { playTapSound() }
        }
        autoTapping = enabled
    }

    fun selectSound(soundName: String, preview: Boolean = true) {
        // An unknown name leaves currentSound unchanged, and picking the sound already in use does
        // nothing, so no preview plays then.
        WoodenFishSound.values().firstOrNull { it.soundName == soundName }?.let { sound ->
            if (sound != currentSound) {
                if (preview) {
                    woodenFishPlayer.play(context, sound)
                }
                currentSound = sound
            }
        }
    }

    fun applyTextColors(titleColor: ColorBean, countColor : ColorBean) {
        // Both labels get the same pair: titleColor goes to the applier, and the lambda applies
        // countColor, which applyConfig fills with the default colour.
        TextColorApplier.apply(tvWoodenFishText, titleColor) {
            tvWoodenFishText.setTextColor(countColor.color)
        }
        TextColorApplier.apply(tvTodayClick, titleColor) {
            tvTodayClick.setTextColor(countColor.color)
        }
    }

    fun applyBackground(bgChoose: BackgroundColorChoose, bgGradient : BackgroundColorChoose) {
        BackgroundColorApplier.apply(context, ivBg, bgChoose) {
            // Color.parseColor throws IllegalArgumentException if bgGradient.color is not a
            // parsable colour string.
            ivBg.setBackgroundColor(Color.parseColor(bgGradient.color))
        }
    }

    /**
     * 按配置刷新预览；widgetState 提供默认颜色。
     */
    fun applyConfig(config: WoodenFishConfig, widgetState : WoodenFishConfig) {
        applyTextColors(config.textColor, widgetState.textColor)
        applyBackground(config.backgroundColor, widgetState.backgroundColor)
        // Redraws the label with the current count; the count itself is not reset.
        updateTapCountText()
        setAutoTapping(config.autoClick.auto)
        // With preview set to false, applying a config stays silent even when the sound changes.
        selectSound(config.sound.soundName, preview = false)
    }

    /**
     * 按指定 ID 获取缓存的 View，降低频繁 `findViewById` 的开销。
     */
    open fun findViewCached(id: Int): View? = viewCache.getOrPut(id) {
        // The non-local return leaves findViewCached with null before getOrPut stores anything, so
        // a missing id is not cached and is looked up again on the next call.
        findViewById<View>(id) ?: return null
    }

    /**
     * 清空 View 缓存。
     */
    open fun clearViewCache() {
        // After clearing, the next findViewCached call for each id runs findViewById again.
        viewCache.clear()
    }

}
