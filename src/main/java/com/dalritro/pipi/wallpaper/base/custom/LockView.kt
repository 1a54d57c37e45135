/*
 * A lock-screen overlay that the user drags upward and that reports when it is dismissed.
 * onTouchEvent turns the finger's vertical travel straight into scrollY. On release,
 * smoothScrollTo either snaps back to 0 or slides to the height recorded in onMeasure. The
 * Scroller only computes positions, and computeScroll applies them frame by frame through
 * invalidate. setWallPaperBean loads the wallpaper's videoImg into imgBg with Glide, and
 * findCachedViewById caches each view it finds.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.Callback2
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class LockView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var downY: Float = 0f
    private var currentY: Float = 0f
    /**
     * The scrollY in pixels that a release must pass to dismiss the view.
     */
    private var dismissThreshold: Int = 350
    /**
     * Set to false once the view is dismissed, so later touches are ignored and return false.
     */
    private var touchEnabled: Boolean = true
    /**
     * The height the parent offers in onMeasure, used as the scroll target that moves the content
     * fully off screen.
     */
    private var height: Int = 0

    private val mScroller: Scroller by lazy { Scroller(context) }


    init {
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_lock_view, this, false)
        this.addView(rootView)
    }

    private fun smoothScrollTo(nDestX: Int, nDestY: Int) {
        // Turns an absolute target into a distance from the current scroll: for example, scrollY
        // 400 with a target of 1920 gives dy 1520.
        val dx: Int = nDestX - this.scrollX
        val dy: Int = nDestY - this.scrollY
        this.startSmoothScroll(dx, dy)
    }

    private fun startSmoothScroll(dx: Int, dy: Int) {
        Tag.logTag(
            Tag.instance,
            StringCrypto.decrypt("") + scrollY + StringCrypto.decrypt("") + dy + " "
        )
        mScroller.startScroll(0, scrollY, dx, dy)
        // startScroll does not move anything itself, and this invalidate triggers the first
        // computeScroll.
        invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        // Each frame moves to the Scroller's current point and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                currentY = event.y
                val dy = currentY - downY
                // An upward drag makes dy negative. Once the view has scrolled, downward drags are
                // also followed, so the user can pull it back.
                if (dy < 0 || scrollY > 0) {
                    // For example, a press at y 1000 that moves to 700 gives dy -300, so scrollY
                    // becomes 300.
                    val scrollBy = (-1 * dy).toInt()
                    scrollTo(0, scrollBy)
                }
            }
            MotionEvent.ACTION_UP -> {
                // For example, a release at scrollY 400 passes 350. The view then slides away and
                // passes 1 to the callback.
                if (scrollY > dismissThreshold) {
                    smoothScrollTo(0, height)
                    touchEnabled = false
                    dismissCallback?.call(1)
                } else {
                    smoothScrollTo(0, 0)
                }
                invalidate()
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events coming to
        // this view.
        return true
    }

    var dismissCallback: Callback2<Int>? = null

    fun setDismissListener(callback:Callback2<Int>?){
        dismissCallback = callback
    }

    fun setWallPaperBean(wallPaperBean: WallPaperBean) {
        val videoImg = wallPaperBean.videoImg
        (findCachedViewById(R.id.imgBg) as ImageView).post {
            loadVideoImage(this , videoImg)
        }
    }

    private fun loadVideoImage(view: LockView, videoImg: String?) {
        view.run {
            Glide
                .with(this.context).load(videoImg)
                .into(findCachedViewById(R.id.imgBg) as ImageView)
        }
    }

    @JvmField
    var viewCache: MutableMap<Int , View> = mutableMapOf()

    /**
     * Needed when the child views are replaced, because otherwise the old instances would still be
     * returned.
     */
    fun clearViewCache() {
            viewCache.clear()
    }

    fun findCachedViewById(resId: Int): View? {
        // A lookup that finds nothing is not cached, so it is tried again on the next call.
        if (viewCache[resId] == null) {
            val tmp: View? = this.findViewById(resId)
            if (tmp == null) {
                return tmp
            } else {
                return viewCache.getOrPut(resId) {tmp}
            }
        } else {
            return viewCache[resId]
        }
    }
}
