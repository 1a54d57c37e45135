/*
 * Drives a list of landing wallpapers in which only one item at a time shows a live OpenGL
 * preview. selectItem reports the preview, clears the previously selected item's views, attaches
 * the shared group adapter and hands the bean to a PreviewLoader. When a load reaches the
 * adapter's own onLoadSuccess, it fills the group strip and loads the first group's elements with
 * the reveal animation. A successful element load passes the bean and its chosen group to
 * ElementRepository and sets up the single shared GLSurfaceView and BackgroundRenderer. Every view
 * lookup for the active item goes through holderMap keyed by selectedPosition, so selectItem has
 * to run before any load callback can do work.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.app.Activity
import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean

import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.BackgroundRenderer
import unnamed.ElementLoadListener
import unnamed.ElementLoader
import unnamed.ElementRepository
import unnamed.EventInfoProvider
import unnamed.EventReporter
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PreviewLoader
import unnamed.ReportAction
import unnamed.ReportRequest
import unnamed.ReportSource
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WallpaperSetter

/**
 * The adapter is its own ElementLoadListener, so the selected bean's first-stage load reports
 * straight back here, while per-group loads use a separate anonymous listener.
 */
class LandingPreviewAdapter : BaseQuickAdapter<LandingBean, BaseViewHolder>(
    R.layout.item_landing_preview_list
), LoadMoreModule, ElementLoadListener {

    /**
     * One GL view serves the whole list and is moved into whichever item is selected;
     * ensureGlSurfaceView creates it lazily.
     */
    private var glSurfaceView: GLSurfaceView? = null

    /**
     * Created on the first successful element load; later loads restart the GL view rather than
     * building a new renderer.
     */
    private var renderer: BackgroundRenderer? = null

    private var activity: Activity? = null

    private var category: CategoryBean? = null

    /**
     * One strip adapter is shared by all items and attached only to the selected item; its
     * selectedPosition is the chosen group, separate from this adapter's selectedPosition.
     */
    private val elementGroupAdapter = ElementGroupAdapter()

    init {

        // Clicking the group that is already chosen does nothing; otherwise the new choice is
        // stored, tracked, and its elements are loaded without the reveal animation.
        elementGroupAdapter.setOnItemClickListener { adapter, view, position ->
            if (elementGroupAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            elementGroupAdapter.selectedPosition = position
            EventTracker.track(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    page = StringCrypto.decrypt(""),
                    module = StringCrypto.decrypt(""),
                    element = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt(""),
                    eventInfo = EventInfoProvider.provide(activity).info
                )
            )
            // The bean comes from the outer selectedPosition and the group from the clicked
            // position, e.g. item 3 with group 2.
            loadElements(getItem(selectedPosition).id, elementGroupAdapter.data[position], false)
        }
    }

    /**
     * Maps an adapter position to the holder last bound there, so callbacks that only know
     * selectedPosition can reach that item's views; each rebind overwrites the entry.
     */
    private var holderMap = HashMap<Int, BaseViewHolder>()

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        holderMap[holder.layoutPosition] = holder
        bindPreview(holder, item)
        // The GL view must exist before setupRenderer runs, because that method dereferences it
        // with !!.
        ensureGlSurfaceView()
    }

    /**
     * Shows the loading overlay and then loads the group's elements; both callbacks ignore results
     * whose id no longer matches the selected bean, so a late load for an item the user has left
     * leaves the new item alone.
     */
    private fun loadElements(beanId: Int, bean: LandingElementGroupBean, showAnimation: Boolean) {


        setLoadingVisible(true)

        ElementLoader(beanId, object : ElementLoadListener {

            override fun onLoadSuccess(id: Int) {
                if (getItem(selectedPosition).id != id) return
                setLoadingVisible(false)
                // If no holder is known at the selected position, the loaded elements are not
                // rendered.
                holderMap[selectedPosition]?.let {
                    renderPreview(it, showAnimation)
                }
            }

            override fun onLoadError(id: Int) {
                if (getItem(selectedPosition).id != id) return
                setLoadingVisible(false)
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }).load(bean)
    }

    private fun ensureGlSurfaceView() {
        if (glSurfaceView == null) {
            glSurfaceView = GLSurfaceView(context).apply {
                // Requests an OpenGL ES 2.0 context, which has to be set before setupRenderer
                // calls setRenderer.
                setEGLContextClientVersion(2)
            }
        }
    }

    // Key of the bean's element resources; made beans carry an extra suffix
    private fun elementKey(bean: LandingBean): String {
        if (bean.make) {
            return "${bean.id}${StringCrypto.decrypt("")}"
        }
        return bean.id.toString()
    }

    /**
     * Posts the work to the main thread because it touches views. The selected bean's key and
     * chosen group are published to ElementRepository before setupRenderer runs. After that, the
     * set-wallpaper button is enabled and the group strip is shown.
     */
    private fun renderPreview(holder: BaseViewHolder, showAnimation: Boolean) {
        postToMain {
            with(ElementRepository) {
                setPendingPath(elementKey(getItem(selectedPosition)))
                setLandingBean(getItem(selectedPosition).elementGroup[elementGroupAdapter.selectedPosition])
                setupRenderer()
                holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).isEnabled = true
                holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.visibility = View.VISIBLE
                // Only the first load after a selection animates the static preview image to its
                // hidden state over 1200 ms; group switches skip this.
                if (showAnimation) {
                    AnimationUtils.animate(
                        holder.itemView.findViewById<ImageView>(R.id.landingPreviewImageView),
                        AnimationUtils.AnimationState.STATE_HIDDEN,
                        1200L
                    )
                }
            }
        }
    }

    fun currentBean() = getItem(selectedPosition)
    /**
     * Throws if no holder is known for the selected position, e.g. while selectedPosition is still
     * -1.
     */
    fun videoAdLayout(): ViewGroup = holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.flDetailVideoAd)!!

    /**
     * The first call creates the renderer, binds it to the GL view and adds the view to the
     * selected item. Later calls pause and resume the existing view, because setRenderer may be
     * called only once per GLSurfaceView.
     */
    private fun setupRenderer() {
        if (renderer == null) {
            renderer = BackgroundRenderer(context)
            glSurfaceView!!.setRenderer(renderer)
            holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)?.addView(glSurfaceView)
        } else {
            glSurfaceView?.onPause()
            glSurfaceView?.onResume()
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        holderMap[selectedPosition]?.itemView?.findViewById<ConstraintLayout>(R.id.landingPreviewLoading)
            ?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns the previously selected item to its idle look. It detaches the shared strip adapter,
     * removes the GL view, shows the static image and loading overlay, and hides the strip. It is
     * skipped while nothing is selected.
     */
    private fun clearPreview() {
        if (selectedPosition != -1) {
            val holder = holderMap[selectedPosition]
            holder?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.adapter = null
            // Removing the GL view here lets it be added to the next item, since an Android view
            // can have only one parent.
            holder?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)?.removeAllViews()
            holder?.itemView?.findViewById<ImageView>(R.id.landingPreviewImageView)?.visibility = View.VISIBLE
            holder?.itemView?.findViewById<ConstraintLayout>(R.id.landingPreviewLoading)?.visibility =
                View.VISIBLE
            holder?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Every bind resets the item to its unselected state; the set-wallpaper button stays disabled
     * until renderPreview enables it.
     */
    private fun bindPreview(holder: BaseViewHolder, bean: LandingBean) {
        Glide.with(context).load(bean.previewImage).into(holder.itemView.findViewById<ImageView>(R.id.landingPreviewImageView))
        // Only a vipFeatures value of 1 shows the VIP label; any other value hides it, which also
        // clears the label on recycled holders.
        if (bean.vipFeatures == 1) {
            holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel).visibility = View.GONE
        }
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup).visibility = View.INVISIBLE
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).apply {
            setBackgroundResource(if (UserStatusManager.isNatureStyle()) R.drawable.bg_theme_c35_nature else R.drawable.bg_common_button_c35)
            isEnabled = false
            // The group index is read at click time, so the click applies whichever group is
            // chosen in the shared strip at that moment.
            setOnClickListener {
                EventTracker.track(
                    StringCrypto.decrypt(""), EventTracker.buildEvent(
                        page = StringCrypto.decrypt(""),
                        module = StringCrypto.decrypt(""),
                        element = StringCrypto.decrypt(""),
                        action = StringCrypto.decrypt(""),
                        dataId = "${bean.id}${StringCrypto.decrypt("")}${bean.elementGroup[elementGroupAdapter.selectedPosition].groupCode}",
                        eventInfo = EventInfoProvider.provide(activity).info
                    )
                )
                val request = ReportRequest(
                    bean.id.toString(),
                    ReportSource.current(),
                    ReportAction.setWallpaperAction()
                )
                // The category comes from LandingPreviewActivity, with an empty code when none is
                // set.
                request.categoryCode = LandingPreviewActivity.getCategory()?.code ?: ""
                request.userState = UserStatusManager.getAppMode().toString()
                request.userGroup = UserStatusManager.getSex().toString()
                EventReporter.report(request)

                // Prefs are reset before the wallpaper is set with the bean and its chosen group;
                // activity must first be supplied through setActivity, or the !! throws.
                ElementRepository.resetPrefs(this@LandingPreviewAdapter.context)
                WallpaperSetter.setWallpaperWithAd(
                    activity!!, bean, bean.elementGroup[elementGroupAdapter.selectedPosition],
                    holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
                )
            }
        }
    }

    /**
     * Uses the same id check as the per-group listener, so a failure for a bean that is no longer
     * selected is ignored.
     */
    override fun onLoadError(id: Int) {
        if (getItem(selectedPosition).id != id) return
        setLoadingVisible(false)
        Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Handles the selected bean's first-stage load: it resets the group choice to 0 and fills the
     * strip with that bean's groups.
     */
    override fun onLoadSuccess(id: Int) {
        val bean = getItem(selectedPosition)
        if (bean.id != id) return
        elementGroupAdapter.selectedPosition = 0
        elementGroupAdapter.setList(getItem(selectedPosition).elementGroup)
        // Once a renderer exists, clearPreview has already taken the GL view out of the old item,
        // so it is reattached here. On the first load, setupRenderer adds it instead.
        if (renderer != null) {
            holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)
                ?.addView(glSurfaceView)
        }
        // A bean with no element groups loads nothing further.
        if (bean.elementGroup.size > 0) {
            loadElements(id, bean.elementGroup[0], true)
        }
    }


    fun setCategory(category: CategoryBean?) {
        this.category = category
    }

    fun getCurrentCategory() = category

    /**
     * The preview is tracked and reported on every call, even for the position that is already
     * selected; only after that does a repeat selection return early.
     */
    fun selectItem(position: Int) {
        EventTracker.track(
            StringCrypto.decrypt(""), EventTracker.buildEvent(
                page = StringCrypto.decrypt(""),
                module = StringCrypto.decrypt(""),
                action = StringCrypto.decrypt(""),
                dataId = getItem(position).id.toString(),
                eventInfo = EventInfoProvider.provide(activity).info
            )
        )
        val request = ReportRequest(
            getItem(position).id.toString(),
            ReportSource.current(),
            ReportAction.previewAction()
        )
        request.categoryCode = getCurrentCategory()?.code ?: ""
        request.userState = UserStatusManager.getAppMode().toString()
        request.userGroup = UserStatusManager.getSex().toString()
        EventReporter.report(request)
        if (position == selectedPosition) return
        // The old item must be cleared while selectedPosition still points to it.
        clearPreview()
        selectedPosition = position
        // The shared strip adapter is attached only if a holder has been bound at the new
        // position.
        holderMap[selectedPosition]?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)
            ?.let {
                it.adapter = elementGroupAdapter
            }
        PreviewLoader(this).prepare(getItem(selectedPosition))
    }

    /**
     * -1 means nothing is selected; clearPreview checks for it, but the getItem-based callers
     * expect a real position.
     */
    private var selectedPosition: Int = -1
}
