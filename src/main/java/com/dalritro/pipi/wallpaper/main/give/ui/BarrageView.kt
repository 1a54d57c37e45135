/*
 * Shows a horizontal barrage of user entries (avatar plus a shortened name) that scroll right to
 * left across the view. setData stores the users and starts the first item. Each item is inflated
 * by createItemView, tagged with its list index and animated by animateItem. When an item passes a
 * third of the width, it starts the item for the next index, wrapping back to 0 at the end of the
 * list. Items remove themselves when their animation ends, and clearItems empties the list so that
 * no further items are created.
 */
package com.dalritro.pipi.wallpaper.main.give.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.StringCrypto

class BarrageView : FrameLayout {
    private val userInfos = ArrayList<UserInfo>()

    constructor(context: Context) : super(context) {
    }

    private fun addBarrageItem(index: Int) {
        if (userInfos.size <= 0) {
            return
        }
        // Wraps past the end: with three users, a request for index 3 shows index 0, so the
        // barrage loops for as long as the list is non-empty.
        val view = createItemView(if (index >= userInfos.size) 0 else index)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_32)
        )
        addView(view, params)
        // Placing the item at x = width starts it at the right edge, so it slides in.
        view.x = width.toFloat()
        // For a 1080px-wide view the item moves from x 1080 to x -880, a 1960px run over the
        // 10-second linear animation.
        animateItem(view, view.x, -width.toFloat() + 200)
    }

    private fun animateItem(view: View, origin: Float, target: Float) {
        val animation = ValueAnimator.ofFloat(origin, target)
        // The update listener fires every frame, so this flag makes each item append at most one
        // successor.
        var first = true
        animation.addUpdateListener {
            view.x = it.animatedValue as Float
            // 滚动到三分之一宽度时追加下一条弹幕
            if (view.x <= width / 3f && childCount <= 2 && first) {
                first = false
                // The tag is the index stored by createItemView, so the successor uses the next
                // user in the list.
                val curIndex = view.tag as Int
                addBarrageItem(curIndex + 1)
            }
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removing the view lowers childCount, which lets waiting items append their
                // successors.
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animation.interpolator = LinearInterpolator()
        animation.duration = 10000
        animation.start()
    }

    fun setData(data: ArrayList<UserInfo>) {
        // Appends rather than replaces, and every call starts another chain of items at index 0.
        userInfos.addAll(data)
        addBarrageItem(0)
    }

    fun createItemView(index: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_barrage_item, null)
        val nikeUrl = userInfos[index].iconUrl
        Glide.with(context).load(nikeUrl).apply(RequestOptions())
            .into(view.findViewById<ImageView>(R.id.userInfoIcon))
        var name = userInfos[index].userName
        // Names longer than five characters are cut, so a seven-character name shows only its
        // first five.
        if (name.length > 5) {
            name = name.substring(0, 5)
        }
        view.findViewById<TextView>(R.id.userName).text = "$name${StringCrypto.decrypt("")}"
        // animateItem reads this index back to pick the next entry.
        view.tag = index

        return view
    }

    fun clearItems() {
        // With the list empty, addBarrageItem returns early, so items still moving will not append
        // successors.
        userInfos.clear()
        clearAnimation()
        removeAllViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }


    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Results are memoized per id, and a null lookup is not stored, so it is retried on the
        // next call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
