/*
 * Shows a pet as a floating overlay window that the user can drag around the screen and tap. The
 * inflated root view is added to the WindowManager with one lazily built LayoutParams object; the
 * touch listener, setPosition and the PetView getters all read and change that same object.
 * PetAnimController receives this view and, through the PetView methods, reads size, bounds and
 * position and moves the window. Call show before anything that moves the window, because
 * updateViewLayout needs the view to be attached.
 */
package com.dalritro.pipi.wallpaper.pet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.PetAnimController
import unnamed.PetManager
import unnamed.PetView
import unnamed.StringCrypto

class PetView4Float(var context: Context, var petBean: PetBean) : PetView {

    var rootView: ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.layout_pet_view_window, null) as ViewGroup
    /**
     * Resolved on first access, which can be show, the touch listener or setPosition.
     */
    private val windowManagerLazy = lazy {
        context.getSystemService(StringCrypto.decode("")) as WindowManager
    }
    /**
     * Built once on first access; later changes are made to this same instance and passed back to
     * updateViewLayout.
     */
    private val layoutParamsLazy = lazy {
        createLayoutParams()
    }
    var lastTouchTime: Long = 0
    /**
     * Its animator is cancelled on touch-down and on hide, and restarted after a drag or on show.
     */
    private var dragController: PetAnimController = PetAnimController(this)

    private val windowManager: WindowManager by windowManagerLazy
    private val layoutParams: WindowManager.LayoutParams by layoutParamsLazy

    init {
        initTouchListener()
    }

    /**
     * Drags move the window by the raw-coordinate delta between touch events. A release within 200
     * ms of touch-down counts as a tap, whatever the distance moved.
     */
    private fun initTouchListener() {
        rootView.setOnTouchListener(object : View.OnTouchListener {
            private var lastRawX: Float = 0f
            private var lastRawY: Float = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchTime = System.currentTimeMillis()
                        // Stops any running animation so it does not fight the finger for the
                        // window position.
                        dragController.animator?.cancel()
                        lastRawX = event.rawX
                        lastRawY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - lastRawX
                        val deltaY = rawY - lastRawY

                        lastRawX = rawX
                        lastRawY = rawY

                        // Deltas are truncated to Int, so fractional movement below one pixel per
                        // event is dropped.
                        var targetX = layoutParams.x + deltaX.toInt()
                        var targetY = layoutParams.y + deltaY.toInt()

                        // 边界检查
                        if (targetX < 0) {
                            targetX = 0
                        } else if (targetX > ScreenUtils.getScreenWidth() - PetManager.dimens.maxWidth) {
                            targetX = ScreenUtils.getScreenWidth() - PetManager.dimens.maxWidth
                        }

                        if (targetY < PetManager.dimens.minHeight) {
                            targetY = PetManager.dimens.minHeight
                        } else if (targetY > ScreenUtils.getScreenHeight() - PetManager.dimens.maxWidth - PetManager.dimens.maxHeight) {
                            targetY =
                                ScreenUtils.getScreenHeight() - PetManager.dimens.maxWidth - PetManager.dimens.maxHeight
                        }

                        // 更新位置
                        layoutParams.x = targetX
                        layoutParams.y = targetY
                        windowManager.updateViewLayout(rootView, layoutParams)
                    }

                    MotionEvent.ACTION_UP -> {
                        // The interval is measured from the ACTION_DOWN time stored in
                        // lastTouchTime.
                        if (System.currentTimeMillis() - lastTouchTime < 200) {
                            // 点击事件
                            notifyService()
                        } else {
                            // 拖动结束
                            dragController.startAnimation()
                        }
                    }
                }

                return false
            }
        })
    }

    /**
     * Uses the overlay window type from Android O on and TYPE_PHONE before it. NOT_FOCUSABLE and
     * NOT_TOUCH_MODAL let key input and touches outside the window reach the app underneath.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.flags =
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        params.format = PixelFormat.RGBA_8888
        params.alpha = 1f
        params.width = PetManager.dimens.maxWidth
        params.height = PetManager.dimens.maxWidth
        // Top-left gravity makes x and y offsets from the screen corner, which the clamping and
        // the controller rely on.
        params.gravity = Gravity.START or Gravity.TOP
        // Centres the window. With width 1080 and maxWidth 200, x = 540 - 100 = 440.
        params.x = ScreenUtils.getScreenWidth() / 2 - PetManager.dimens.maxWidth / 2
        params.y = ScreenUtils.getScreenHeight() / 2 - PetManager.dimens.maxWidth / 2
        return params
    }

    /**
     * If addView throws, the animation is not started; this is returned either way so calls can be
     * chained.
     */
    fun show(): PetView4Float {
        try {
            windowManager.addView(rootView, layoutParams)
            dragController.startAnimation()
        } catch (e: Exception) { }
        return this
    }

    fun hide() {
        try {
            // The animator is cancelled first so it does not try to reposition a window that has
            // been removed.
            dragController.animator?.cancel()
            windowManager.removeView(rootView)
        } catch (e: Exception) {
        }
    }

    override fun getLottieView(): LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.lottiePet)
    override fun getPetWidth() = layoutParams.width
    override fun getPetHeight() = layoutParams.height
    /**
     * The movement bounds are the full screen size, not the clamped drag area.
     */
    override fun getBorderWidth() = ScreenUtils.getScreenWidth()
    override fun getBorderHeight() = ScreenUtils.getScreenHeight()
    override fun getCurX() = layoutParams.x
    override fun getCurY() = layoutParams.y
    override fun setPosition(x: Int, y: Int) {
        layoutParams.x = x
        layoutParams.y = y
        windowManager.updateViewLayout(rootView, layoutParams)
    }

    /**
     * Joins the pet's directory and the animation file name with no separator added.
     */
    override fun getLottiePath(lottie: PetAnimLottie): String = PetManager.getPetDir(petBean) + PetManager.getAnimName(lottie)

    /**
     * Stops all pets, then asks the bound binder to show this pet's dialog. Nothing is shown if
     * the reference is null or has been cleared.
     */
    private fun notifyService() {
        PetManager.stopAll()
        PetManager.binderRef?.get()?.showDialog(petBean)
    }
}
