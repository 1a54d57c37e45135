/*
 * Shows a three-slot header of gravity wallpaper previews inside a FrameLayout. setup must run
 * first: it stores the ad container, owning fragment and bean list, inflates the header layout and
 * binds the slot click handlers. The three setGravityHeaderImage methods then fill each slot with
 * a preview image and a tag icon. A click on a slot records an event and opens the preview
 * activity with the whole list, starting at that slot's index. onMessageEvent, an EventBus
 * subscriber run on the main thread, may show an insert ad using the stored container and
 * fragment.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdController
import unnamed.AdContainer
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.MainMessageEvent
import unnamed.StringCrypto

class GravityHeadView : FrameLayout {

    /**
     * Passed to the ad container in onMessageEvent; stays null until setup runs.
     */
    private var container: ViewGroup? = null
    /**
     * Any access before setup, such as an event arriving early, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment
    private var beanList: List<GravityBean>? = null

    /**
     * Each slot's bean is given to trackSelection when that slot is clicked; it stays null until
     * the matching setter runs.
     */
    private var headerBean1: GravityBean?=null
    private var headerBean2: GravityBean?=null
    private var headerBean3: GravityBean?=null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    /**
     * A vipFeatures value of 1 picks the VIP tag; any other value, such as 0, shows the 3D
     * background instead.
     */
    private fun loadTagIcon(imgTag1: ImageView, vipFeatures: Int) {
        Glide.with(context)
            .load(if(vipFeatures == 1)R.mipmap.ic_list_item_vip_tag else R.mipmap.bg_3d)
            .into(imgTag1)
    }

    private fun loadPreview(
        img: GravityBean,
        image1: ImageView
    ) {
        Glide.with(context)
            .load(img.previewImage)
            .into(image1)
        // Glide only starts the load here and finishes it asynchronously, so the slot becomes
        // clickable before the image appears.
        image1.isEnabled = true
    }

    /**
     * Must run after the layout is inflated, or findViewById finds no views and setOnClickListener
     * fails.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.gravityHeaderImage1).setOnClickListener {
            trackSelection(headerBean1)
            openPreview(1)
        }
        findViewById<ImageView>(R.id.gravityHeaderImage2).setOnClickListener {
            trackSelection(headerBean2)
            openPreview(2)
        }
        findViewById<ImageView>(R.id.gravityHeaderImage3).setOnClickListener {
            trackSelection(headerBean3)
            openPreview(3)
        }
    }

    private fun trackSelection(bean: GravityBean?) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            )
        )
    }

    /**
     * Slots are numbered from 1, so clicking slot 3 opens the list at position 2.
     */
    private fun openPreview(clickIndex: Int) {
        GravityPreviewActivity.launcher.start(
            context,
            GravityBeanList().apply {
                this.position = clickIndex - 1
                // The list given to setup must be an ArrayList at runtime, or this cast throws.
                listData = beanList as ArrayList<GravityBean>
            }
        )
    }


    // Shows an interstitial ad with the configured probability (30% by default).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mainMessageEvent: MainMessageEvent) {

        var ratio = 30
        val adConfig = AdManager.getAdConfig()
        if (adConfig != null) {
            // When a config is present, its value replaces the default of 30 even if it is 0.
            ratio = adConfig.closedInsetScreensProbability
        }
        // Math.random() returns a value in [0, 1), so i is in 0..99. With a ratio of 30, the
        // values 0..29 show an ad; a ratio of 0 never shows one and 100 or more always does.
        val i = (Math.random() * 100).toInt()

        Tag.logMessage(StringCrypto.decode("") + i + StringCrypto.decode("") + ratio)
        if (i < ratio) {
            val topText = StringCrypto.decode("")
            val tips = StringCrypto.decode("")
            AdController.AdLoaderBuilder(
                topText,
                tips,
                AdType.INSERT
            )
                .build()
                .container(AdContainer()
                    .apply { setContainer(this@GravityHeadView.container) })
                .load()
                .showAd(fragment.requireActivity())
        }
    }

    /**
     * Call only after setup, because the slot views come from the layout that setup inflates.
     */
    fun setGravityHeaderImage1(value: GravityBean) {
        headerBean1 = value
        loadTagIcon(findViewById<ImageView>(R.id.imgTag1),headerBean1!!.vipFeatures)
        loadPreview(headerBean1!!, findViewById<ImageView>(R.id.gravityHeaderImage1))
    }

    fun setGravityHeaderImage2(value: GravityBean) {
        headerBean2 = value
        loadTagIcon(findViewById<ImageView>(R.id.imgTag2),headerBean2!!.vipFeatures)
        loadPreview(headerBean2!!, findViewById<ImageView>(R.id.gravityHeaderImage2))
    }

    fun setGravityHeaderImage3(value: GravityBean) {
        headerBean3 = value
        loadTagIcon(findViewById<ImageView>(R.id.imgTag3),headerBean3!!.vipFeatures)
        loadPreview(headerBean3!!, findViewById<ImageView>(R.id.gravityHeaderImage3))
    }

    fun setup(
        container: ViewGroup,
        fragment: Fragment,
        beanList: List<GravityBean>
    ) {
        this.fragment=fragment
        this.container = container
        this.beanList=beanList
        // The layout is inflated with no parent and then added at match_parent in both directions.
        // Calling setup again would add a second copy of the layout.
        addView(
            LayoutInflater.from(context.applicationContext)
                .inflate(R.layout.gravity_wallpaper_header, null),
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Bound after addView so the slot ids resolve to the inflated views.
        bindClickListeners()
    }
}
