/*
 * Runs a full-screen wooden fish screen: each tap on the fish plays a sound, scales the fish, adds
 * a wave view and a floating text view that animate and then remove themselves, and counts the
 * tap. initData reads the launch extras into the source, widget code, sound and text fields, and
 * these then choose the background, the fish image and the sound. An event is tracked once when
 * data loads and again in onDestroy, where the tap count is the action. Views are looked up
 * through an id-keyed cache, and clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WoodenFishPlayer

class WoodenFishTappingAct : BaseActivity() {

    /**
     * Incremented once per tap in onFishTapped and sent as the event action in onDestroy; it is
     * never reset while the activity lives.
     */
    private var tappingCount = 0
    /**
     * Id-to-view cache that findCachedView fills on demand; ids whose lookup returned null are
     * never stored.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * One player instance is reused for every tap.
     */
    private val audioTnter = WoodenFishPlayer()
    private var sourceType = StringCrypto.decrypt("")
    private var curCreativeCode = ""
    /**
     * Stays Crisp when the sound extra is absent or matches no WoodenFishSound soundName.
     */
    private var curSelSoundName = WoodenFishSound.Crisp
    private var curPopTextSelected = StringCrypto.decrypt("")

    companion object {
        @JvmField
        val TYPE_WOODEN_FISH_22 = StringCrypto.decrypt("")
        @JvmField
        val TYPE_WOODEN_FISH_OTHER = StringCrypto.decrypt("")
        @JvmField
        val EXTRA_SOURCE = StringCrypto.decrypt("")
        @JvmField
        val EXTRA_WIDGET_CODE = StringCrypto.decrypt("")
        @JvmField
        val EXTRA_SOUND_NAME = StringCrypto.decrypt("")
        @JvmField
        val EXTRA_TEXT = StringCrypto.decrypt("")

        // Builds the intent without starting it and adds FLAG_ACTIVITY_NEW_TASK, so a caller that
        // is not an activity can start it; the first extra is a fixed key and value pair, and the
        // other three carry the arguments.
        fun buildIntent(context: Context, widgetCode: String, sourceType: String, text: String): Intent =
            Intent(context, WoodenFishTappingAct::class.java).apply {
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                putExtra(StringCrypto.decrypt(""), widgetCode)
                putExtra(StringCrypto.decrypt(""), sourceType)
                putExtra(StringCrypto.decrypt(""), text)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        // Puts the same extras as buildIntent but starts the activity at once without the new-task
        // flag, so it suits a context that can start activities without that flag.
        fun newInstance(context: Context, widgetCode: String, sourceType: String, text: String) {
            Intent(context, WoodenFishTappingAct::class.java).apply {
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                putExtra(StringCrypto.decrypt(""), widgetCode)
                putExtra(StringCrypto.decrypt(""), sourceType)
                putExtra(StringCrypto.decrypt(""), text)
            }.also { context.startActivity(it) }
        }
    }

    override fun getLayoutId() = R.layout.activity_woodenfish_tapping

    /**
     * Listeners are attached after super.initViews: the close icon finishes the activity and the
     * fish frame handles taps.
     */
    override fun initViews() {
        super.initViews()
        (findCachedView(R.id.ivClose) as ImageView).setOnClickListener { onCloseClicked(it) }
        (findCachedView(R.id.flWoodenFish) as FrameLayout).setOnClickListener { onFishTapped(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * Steps for each tap: sound, scale animation on the fish frame, wave, floating text, then the
     * count; rapid taps overlap because each call adds its own wave and text views.
     */
    private fun onFishTapped(view: View) {
        //播放点击音效
        audioTnter.play(this, curSelSoundName)

        //木鱼点击动画
        AnimationUtils.loadAnimation(this, R.anim.widget_creativity_wooden_fish_scale)
            .also { (findCachedView(R.id.flWoodenFish) as FrameLayout).startAnimation(it) }

        //波浪动画
        playWaveAnimation()

        //展示漂浮文字
        showFloatingText()

        //更新点击次数
        tappingCount++
    }

    /**
     * readExtras must run first so that sourceType and curCreativeCode are set before they feed
     * the tracked event; a source matching neither type constant is sent as an empty string.
     */
    override fun initData() {
        readExtras(intent)
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt(""),
                source = when (sourceType) {
                    TYPE_WOODEN_FISH_22 -> StringCrypto.decrypt("")
                    TYPE_WOODEN_FISH_OTHER -> StringCrypto.decrypt("")
                    else -> ""
                },
                widgetCode = curCreativeCode
            )
        )
    }

    /**
     * Each missing string extra becomes an empty string, and updateFishStyle runs last because it
     * reads the curCreativeCode just set.
     */
    private fun readExtras(intent: Intent) {
        sourceType = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        curCreativeCode = intent.getStringExtra(EXTRA_WIDGET_CODE) ?: ""
        val soundName = intent.getStringExtra(EXTRA_SOUND_NAME) ?: ""
        // Example: an absent sound extra gives an empty soundName, which matches no entry, so the
        // result falls back to Crisp.
        curSelSoundName = WoodenFishSound.values().firstOrNull { it.soundName == soundName }
            ?: WoodenFishSound.Crisp
        curPopTextSelected = intent.getStringExtra(EXTRA_TEXT) ?: ""
        updateFishStyle()
    }

    /**
     * 根据组件类型设置背景色和木鱼图片
     */
    private fun updateFishStyle() {
        // The WoodenFish2 codes in sizes 22 and 42 share the second fish image and one background
        // colour; any other code, including an empty one, gets the default image and the other
        // colour.
        when (curCreativeCode) {
            WidgetType.Creativity_WoodenFish2_22.code, WidgetType.Creativity_WoodenFish2_42.code -> {
                (findCachedView(R.id.container) as ConstraintLayout)
                    .setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                (findCachedView(R.id.ivWoodenFish) as ImageView).setImageResource(R.mipmap.img_widget_wooden_fish2_22_1)
            }
            else -> {
                (findCachedView(R.id.container) as ConstraintLayout)
                    .setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                (findCachedView(R.id.ivWoodenFish) as ImageView).setImageResource(R.mipmap.img_widget_wooden_fish_22_1)
            }
        }
    }

    /**
     * 展示漂浮文字
     */
    private fun showFloatingText() {
        // 创建新的 TextView
        val floatingTextView = AppCompatTextView(this).apply {
            // Anchored at the bottom centre of the text frame, so each text starts from the same
            // spot.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            text = curPopTextSelected
            //设置文字颜色
            setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            //设置文字大小
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        }
        // 将新的 TextView 添加到 FrameLayout
        (findCachedView(R.id.flWoodenFishText) as FrameLayout).addView(floatingTextView)

        // 设置退出动画
        val moveAnimator = ObjectAnimator.ofFloat(
            floatingTextView, StringCrypto.decrypt(""), 0f, -((findCachedView(R.id.flWoodenFishText) as FrameLayout).height * 1.0f)
        )
        // The move animator above runs its property from 0 to minus the text frame's height, so a
        // 600 px frame ends at -600; this one runs from 1 to 0.
        val vanishAnimator = ObjectAnimator.ofFloat(floatingTextView, StringCrypto.decrypt(""), 1f, 0f)

        // Both animators run together for 300 ms after a 150 ms delay, so each text is gone about
        // 450 ms after its tap.
        val animatorSet = AnimatorSet().apply {
            duration = 300L
            startDelay = 150L
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(moveAnimator, vanishAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Removing the view when the animation ends stops the frame from keeping one text
                // view per tap.
                override fun onAnimationEnd(animation: Animator) {
                    (findCachedView(R.id.flWoodenFishText) as FrameLayout).removeView(floatingTextView)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        animatorSet.start()
    }

    private fun playWaveAnimation() {
        // 创建动态 View，并设置背景为 bg_woodenfish_tapping_waves
        val winditView = View(this).apply {
            setBackgroundResource(R.drawable.bg_woodenfish_tapping_waves)
            // Each wave is a fixed square, sized from the pipi_dp_460 dimension and centred in the
            // wave container.
            val size = getDimenPixelSize(this@WoodenFishTappingAct, R.dimen.pipi_dp_460)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
        }
        // 将动态 View 添加到 FrameLayout 中央
        (findCachedView(R.id.flWavesContainer) as FrameLayout).addView(winditView)

        // 设置动画
        val growAnimator = ObjectAnimator.ofFloat(winditView, StringCrypto.decrypt(""), 0f, 1f)
        // The first two animators run from 0 to 1 and the third from 1 to 0, all together over 300
        // ms with no start delay.
        val growAnimator2 = ObjectAnimator.ofFloat(winditView, StringCrypto.decrypt(""), 0f, 1f)
        val vanishAnimator = ObjectAnimator.ofFloat(winditView, StringCrypto.decrypt(""), 1f, 0f)

        val animatorSet = AnimatorSet().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(growAnimator, growAnimator2, vanishAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Each wave removes only its own view, so overlapping waves from fast taps end one
                // by one.
                override fun onAnimationEnd(animation: Animator) {
                    (findCachedView(R.id.flWavesContainer) as FrameLayout).removeView(winditView)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        animatorSet.start()
    }

    /**
     * The tap total is tracked before super.onDestroy, and the source is mapped the same way as in
     * initData.
     */
    override fun onDestroy() {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = tappingCount.toString(),
                source = when (sourceType) {
                    TYPE_WOODEN_FISH_22 -> StringCrypto.decrypt("")
                    TYPE_WOODEN_FISH_OTHER -> StringCrypto.decrypt("")
                    else -> ""
                },
                widgetCode = curCreativeCode
            )
        )
        super.onDestroy()
    }

    /**
     * After this call, later lookups go back to findViewById.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    // 按 id 缓存已找到的视图
    override fun findCachedView(id: Int): View? {
        // On a miss the view is fetched with findViewById and cached; a null result is returned
        // without being cached, so the next call for that id searches again.
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view == null) {
                return null
            }
            map[id] = view
        }
        return view
    }
}
