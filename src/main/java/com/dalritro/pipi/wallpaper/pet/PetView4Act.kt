/*
 * Shows a pet's Lottie animation as a transparent, draggable view inside an activity. It
 * implements PetView, so PetAnimController can read its bounds, position, size and animation file
 * paths. A touch-down cancels the controller's animator and records the finger position. Each move
 * shifts the view by the finger delta, clamped to the screen and to the PetManager.dimens limits,
 * and lifting the finger restarts the animation. The parent's size is read through a posted call
 * once the view is attached, setPet stores the bean and starts animating, and views looked up by
 * id can be cached in a map.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.PetAnimController
import unnamed.PetManager
import unnamed.PetView

class PetView4Act @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs), PetView {
    /**
     * Raw screen coordinates from the previous touch event, used to compute the delta for each
     * move.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var pet: PetBean? = null
    /**
     * The parent size stays 0 until the posted updateParentSize runs, and the border getters
     * report these values.
     */
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    /**
     * Set on every ACTION_DOWN and public, but not read in this class.
     */
    var recordDownTime: Long = 0L
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The controller is created in declaration order, before the init block inflates the layout.
     */
    var petAnimHelper = PetAnimController(this)
    var lottieAnimationView: LottieAnimationView

    fun getParentHeight(): Int {
        return parentHeight
    }

    fun getParentWidth(): Int {
        return parentWidth
    }

    fun setParentHeight(i: Int) {
        parentHeight=i
    }

    fun setParentWidth(i: Int) {
        this.parentWidth=i
    }

    override fun getBorderHeight(): Int {
        return parentHeight
    }

    override fun getBorderWidth(): Int {
        return parentWidth
    }

    override fun getCurX(): Int {
        return x.toInt()
    }

    override fun getCurY(): Int {
        return y.toInt()
    }

    override fun getLottieView(): LottieAnimationView {
       return  findViewById(R.id.lottiePet)
    }

    /**
     * Measured sizes are 0 until the view has been measured.
     */
    override fun getPetHeight(): Int {
        return measuredHeight
    }

    override fun getPetWidth(): Int {
        return measuredWidth
    }

    init {
        // 设置背景颜色为透明
        setBackgroundColor(0x00000000)
        // 加载自定义布局
        LayoutInflater.from(context).inflate(
            R.layout.layout_pet_view_window,
            this
        )

        lottieAnimationView=findViewById(R.id.lottiePet)
        // 布局完成后记录父布局尺寸
        post { updateParentSize(this) }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any running movement so the drag does not fight the animator.
                petAnimHelper.animator?.cancel()
                recordDownTime = System.currentTimeMillis()
              lastTouchX = event?.rawX!!
                lastTouchY = event?.rawY!!
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = event?.rawX!!
                val rawY = event?.rawY!!
                // The delta is taken from the last event, not from the down point. For example, if
                // lastTouchX is 100 and rawX is 112, the offset is 12, so a view at x 40 moves to
                // 52.
                val offsetX = rawX - lastTouchX
                val offsetY = rawY - lastTouchY
                lastTouchX = rawX
                lastTouchY = rawY
                // toInt truncates the position and offset, so fractions of a pixel are dropped on
                // each event.
                var newX = this.x.toInt() + offsetX.toInt()

                var newY = this.y.toInt() + offsetY.toInt()
                if (newX < 0) {
                    newX = 0
                } else if (newX > ScreenUtils.getScreenWidth() - measuredWidth) {
                    newX = ScreenUtils.getScreenWidth() - measuredWidth
                }

                // Y is kept within minHeight to screenHeight − maxHeight − navBarHeight. For
                // example, 2400 − 300 − 120 gives a maximum of 1980.
                if (newY < PetManager.dimens.minHeight) {
                    newY = PetManager.dimens.minHeight
                }
                else if (newY > ScreenUtils.getScreenHeight() - PetManager.dimens.maxHeight - PetManager.dimens.navBarHeight) {
                    newY = ScreenUtils.getScreenHeight() - PetManager.dimens.maxHeight - PetManager.dimens.navBarHeight

                }

                this.x = newX.toFloat()
                this.y = newY.toFloat()

            }

            MotionEvent.ACTION_UP -> {
                petAnimHelper.startAnimation()
            }
        }
        // Returning true for every event keeps the later MOVE and UP events of the gesture coming
        // to this view.
        return true
    }


    override fun getLottiePath(lottie: PetAnimLottie): String {
        // The path is the pet's directory followed by the animation name, or "" when no pet is
        // set.
        return pet?.let { PetManager.getPetDir(it) + PetManager.getAnimName(lottie) } ?: ""
    }


    companion object {
        private fun updateParentSize(act: PetView4Act) {
            // The cast throws if the view has no parent or the parent is not a ViewGroup.
            val parentView = act.parent as ViewGroup
            act.parentWidth = parentView.measuredWidth
            act.parentHeight = parentView.measuredHeight
        }
    }

    fun setPet(bean: PetBean) {
        pet = bean
        petAnimHelper.startAnimation()
    }
    override fun setPosition(x:Int,y:Int){
        this.x=x.toFloat()
        this.y=y.toFloat()
    }

    /**
     * Only found views are cached, so an id that is missing is looked up again on every call.
     */
    fun findCachedView(resId: Int): View? {
        var cache: View? = viewCache[resId]
        if (cache == null) {
            cache = findViewById(resId)
            cache?.let { viewCache[resId] = it }
        }
        return cache
    }

    /**
     * Call this after the child views are replaced so that stale references are not returned.
     */
    fun clearViewCache() {
        viewCache.clear()
    }


}
