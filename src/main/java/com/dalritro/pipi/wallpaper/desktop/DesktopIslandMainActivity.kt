/*
 * Runs a settings screen where the user picks an island widget with an optional animated pet,
 * previews it, moves and resizes the preview with three sliders, and sets three toggles. initViews
 * builds the pet selector and restores saved values from DesktopIslandManager. initListeners
 * fetches pets through the presenter, and they come back in onPetsLoaded. Each selection
 * recomputes statusText, widgetCode and tipText, which every dialog and tracking event receives.
 * The add button goes through the presenter with clickFrom 3, and onStatusChanged acts only when
 * from is 3: it saves sliders, toggles and preview geometry, then chains a permission dialog and a
 * success dialog that may show an interstitial.
 */
package com.dalritro.pipi.wallpaper.desktop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandPermissionDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandRepairDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.desktop.pet.IslandMainPet
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.BaseWidgetActivity
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton

import unnamed.AdController
import unnamed.AdContainer
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.PetListener
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WidgetPresenter

class DesktopIslandMainActivity : BaseWidgetActivity(), PetListener {

    /**
     * Created in initViews; onNewIntent checks isInitialized before resetting it.
     */
    private lateinit var pet: IslandMainPet
    /**
     * statusText, widgetCode and tipText start empty and are rewritten only by updateStatusText on
     * each pet selection. Until then, dialogs and events receive empty values.
     */
    private var statusText = ""
    private var widgetCode = ""
    private var tipText = ""
    /**
     * Preview scale derived from the size slider and saved with the island geometry. It stays 1f
     * until the size callback first runs.
     */
    var scale = 1f

    /**
     * Lazy, so the presenter is built and registered as the PetListener on first use, which is
     * normally the fetch in initListeners.
     */
    private val presenter: WidgetPresenter by lazy {
        WidgetPresenter().apply { registerPetListener(this@DesktopIslandMainActivity) }
    }

    override fun getLayoutId() = R.layout.activity_desktop_island_main

    override fun initViews() {
        pet = IslandMainPet(this, findViewById(R.id.petLayout))
        syncSwitches()
    }

    /**
     * Restores controls from DesktopIslandManager using the same pairings onStatusChanged writes,
     * so a saved setup reappears when the screen opens.
     */
    private fun syncSwitches() {
        val m = DesktopIslandManager
        findViewById<CheckBox>(R.id.islandWxSwitch).isChecked = m.isTipShown()
        findViewById<CheckBox>(R.id.islandMusicSwitch).isChecked = m.isEnabled()
        findViewById<CheckBox>(R.id.islandChargeSwitch).isChecked = m.isOverlayEnabled()
        findViewById<DragProgressBar>(R.id.islandSizeProgress).progress = m.getIslandScale()
        findViewById<DragProgressBar>(R.id.islandMarginsProgress).progress = m.getIslandAlpha()
        findViewById<DragProgressBar>(R.id.islandTopProgress).progress = m.getIslandDim()
        updateCloseIslandVisibility()
    }

    /**
     * The close entry is visible only while DesktopIslandManager reports the island as dismissed.
     */
    private fun updateCloseIslandVisibility() {
        findViewById<TextView>(R.id.tvCloseIsland).visibility =
            if (DesktopIslandManager.isDismissed()) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onBackPressed() }

        // Checking this box shows the function panel and unchecking hides it.
        findViewById<CheckBox>(R.id.islandFunctionHide).setOnCheckedChangeListener { _, isChecked ->
            findViewById<ConstraintLayout>(R.id.functionViewLayout).run { visibility = if (isChecked) View.VISIBLE else View.GONE }
        }

        findViewById<DragProgressBar>(R.id.islandSizeProgress).setProgressCallBack(DragProgressBar.ProgressCallBack {

            // Debounced per slider view at 1000 ms, so a continuous drag reports at most one event
            // per second and only while a pet is selected. The preview below still updates on
            // every callback.
            if (DebouncingUtils.isValid(findViewById<DragProgressBar>(R.id.islandSizeProgress), 1000)) {
                if (pet.currentPet != null) {
                    reportEvent(StringCrypto.decrypt(""), islandType = StringCrypto.decrypt(""))
                }
            }

            val value = it - 50
            // Progress is offset so 50 means no change. Progress 100 gives value 50 and scale 1 +
            // 0.5 × 1.2 = 1.6, while progress 0 gives 0.4.
            scale = 1f + (value / 100f) * 1.2f
            findViewById<View>(R.id.islandPreview).scaleX = scale
            findViewById<View>(R.id.islandPreview).scaleY = scale
        })

        findViewById<DragProgressBar>(R.id.islandMarginsProgress).setProgressCallBack(DragProgressBar.ProgressCallBack {

            if (DebouncingUtils.isValid(findViewById<DragProgressBar>(R.id.islandMarginsProgress), 1000)) {
                if (pet.currentPet != null) {
                    reportEvent(StringCrypto.decrypt(""), islandType = StringCrypto.decrypt(""))
                }
            }

            val value = it - 50
            val maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(142f)
            // Horizontal offset is value/80 of the screen width minus 142dp, and it is negative
            // below 50. On a 1080 px screen at density 3, maxWidth is 1080 − 426 = 654, so
            // progress 90 puts x at 327 px.
            findViewById<View>(R.id.islandPreview).x = (value / 80f) * maxWidth
        })

        findViewById<DragProgressBar>(R.id.islandTopProgress).setProgressCallBack(DragProgressBar.ProgressCallBack {

            if (DebouncingUtils.isValid(findViewById<DragProgressBar>(R.id.islandTopProgress), 1000)) {
                if (pet.currentPet != null) {
                    reportEvent(StringCrypto.decrypt(""), islandType = StringCrypto.decrypt(""))
                }
            }

            val value = it - 50
            // Vertical offset is value/80 of 200dp, so progress 90 moves the preview 100dp down
            // and progress 10 moves it 100dp up.
            findViewById<View>(R.id.islandPreview).y = (value / 80f) * ConvertUtils.dp2px(200f)
        })

        findViewById<AddWidgetButton>(R.id.abIsland).setOnClickListener {
            // Clicks are ignored until a pet entry is selected.
            val entry = pet.currentPet ?: return@setOnClickListener
            reportEvent(StringCrypto.decrypt(""))
            // clickFrom 3 is the only origin onStatusChanged acts on.
            presenter.onWidgetClick(this, widgetInfoBean = entry.widgetInfoBean, clickFrom = 3)
        }

        findViewById<TextView>(R.id.goRepair).setOnClickListener {
            reportEvent(StringCrypto.decrypt(""))
            // The repair dialog cannot be cancelled and receives the texts computed for the
            // current selection.
            DialogBuilder.Builder(this)
                .setCancelable(false)
                .setView(DesktopIslandRepairDialog(this, statusText, widgetCode, tipText))
                .show()
        }

        findViewById<TextView>(R.id.tvCloseIsland).setOnClickListener {
            if (pet.currentPet != null) {
                reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
            // Clearing the dismissed flag makes updateCloseIslandVisibility hide the close entry
            // again.
            DesktopIslandManager.resetDismissed()
            updateCloseIslandVisibility()
        }

        // Called on each selection, with isDrag marking drag-driven changes. The texts are
        // recomputed before the event is sent, so the event carries the new selection's status.
        pet.listener = setListener@{ _, isDrag ->
            val entry = pet.currentPet ?: return@setListener

            updateStatusText()
            bindWidgetInfo(entry.widgetInfoBean)

            if (isDrag) {
                reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
            findViewById<LottieAnimationView>(R.id.islandPetLottie).run {
                // The Null pet hides the animation and stops it. Other pets set their image
                // folder, when one is given, before setAnimation so the loaded animation can
                // resolve its images.
                if (entry.pet == IslandPetEnum.Null) {
                    visibility = View.GONE
                    cancelAnimation()
                } else {
                    visibility = View.VISIBLE
                    if (entry.pet.lottieImageAssets.isNotEmpty()) {
                        setImageAssetsFolder(entry.pet.lottieImageAssets)
                    }
                    setAnimation(entry.pet.lottieFileName)
                    playAnimation()
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The progress indicator shown here is dismissed in onPetsLoaded or updateState.
        UserStatusManager.showProgress(activity = this)
        presenter.fetchIslandPets()
    }

    override fun onPetsLoaded(pets: ArrayList<IslandPetBean>) {
        UserSettings.dismissProgress(this)
        // Hands the fetched list and the widget title to the selector, which then drives the pet
        // listener.
        pet.updatePets(pets, getWidgetTitle())
        reportEvent("", StringCrypto.decrypt(""))
    }

    /**
     * Returns the widget code stored by the permission dialog's success callback.
     */
    override fun getDefaultTitle() = DesktopIslandManager.getLastAction()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent leaves the screen untouched. Otherwise the selection is reset, controls
        // are reloaded from storage, and pets are fetched again.
        intent ?: return
        if (::pet.isInitialized) pet.reset()
        syncSwitches()
        initListeners()
    }

    override fun updateState() {
        UserSettings.dismissProgress(this)
    }

    /**
     * Saves the current setup and starts the permission flow, but only for the add-button origin
     * and only when a pet is selected.
     */
    override fun onStatusChanged(from: Int) {
        if (from != 3) return
        val entry = pet.currentPet ?: return

        val m = DesktopIslandManager
        // Slider progress values are stored raw rather than as the derived scale or offsets.
        m.setIslandScale(findViewById<DragProgressBar>(R.id.islandSizeProgress).progress)
        m.setIslandAlpha(findViewById<DragProgressBar>(R.id.islandMarginsProgress).progress)
        m.setIslandDim(findViewById<DragProgressBar>(R.id.islandTopProgress).progress)

        // Collects one label per enabled toggle, which is sent joined as a single event after all
        // toggles are applied.
        val list = ArrayList<String>()

        // Each toggle either turns its setting on and adds its label, or turns it off, so every
        // save overwrites all three settings.
        if (findViewById<CheckBox>(R.id.islandWxSwitch).isChecked) {
            m.markTipShown()
            list.add(StringCrypto.decrypt(""))
        } else {
            m.resetTipShown()
        }

        if (findViewById<CheckBox>(R.id.islandMusicSwitch).isChecked) {
            m.enable()
            list.add(StringCrypto.decrypt(""))
        } else {
            m.disable()
        }

        if (findViewById<CheckBox>(R.id.islandChargeSwitch).isChecked) {
            m.enableOverlay()
            list.add(StringCrypto.decrypt(""))
        } else {
            m.disableOverlay()
        }


        // Captures the preview's current position, measured size and scale, and stores them only
        // if the preview view is found.
        val bean = findViewById<View>(R.id.islandPreview)?.let {
            DesktopIsLandBean(it.x, it.y, it.measuredWidth, it.measuredHeight, scale)
        }
        if (bean != null) {
            m.saveIslandBean(bean)
        }

        reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""), list.joinToString(StringCrypto.decrypt("")))

        DialogBuilder.Builder(this)
            .setCancelable(false)
            .setView(DesktopIslandPermissionDialog(this, statusText, widgetCode, tipText) {
                // Runs only after the permission dialog reports success. A missing widget code is
                // stored as an empty string.
                DesktopIslandManager.apply {
                    setLastAction(entry.widgetInfoBean?.widgetCode.orEmpty())
                    attachActivity(this@DesktopIslandMainActivity)
                }
                ToastUtils.showLong(StringCrypto.decrypt(""))
                updateCloseIslandVisibility()
                // The success dialog opens only after the permission step completes.
                settingSucceed()
            })
            .show()
    }

    private fun updateStatusText() {
        val entry = pet.currentPet
        // A missing selection or widget gives an empty code. The first category compares this code
        // with the widget title to choose between two status forms.
        val code = entry?.widgetInfoBean?.widgetCode ?: ""
        statusText = when {
            getCategory() == StringCrypto.decrypt("") -> if (code != getWidgetTitle()) StringCrypto.decrypt("") + getWidgetTitle() else StringCrypto.decrypt("") + getSubtitle()
            getCategory() == StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            getCategory() == StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            getCategory() == StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            else -> ""
        }
        widgetCode = code

        // A missing VIP status is treated as 2 (no unlock required)
        val vip = entry?.widgetInfoBean?.vipStatus ?: 2
        // VIP users and status 2 share one tip, status 0 depends on NewAppWidgetManager
        // availability, status 1 has its own tip, and any other value gives an empty tip.
        tipText = when {
            UserSettings.isVipUser() || vip == 2 -> StringCrypto.decrypt("")
            vip == 0 -> if (!NewAppWidgetManager.isAvailable()) StringCrypto.decrypt("") else StringCrypto.decrypt("")
            vip == 1 -> StringCrypto.decrypt("")
            else -> ""
        }
    }

    private fun bindWidgetInfo(bean: WidgetInfoBean?) {
        // Without widget info, the add button's icon is hidden. Otherwise the base class sets the
        // VIP icon for the bean.
        if (bean == null) {
            findViewById<AddWidgetButton>(R.id.abIsland).setIconVisible(View.GONE)
            return
        }
        super.updateVipIcon(bean, findViewById<AddWidgetButton>(R.id.abIsland))
    }

    // Sends a tracking event together with the current island selection state.
    private fun reportEvent(
        event: String,
        modulePosition: String = StringCrypto.decrypt(""),
        islandType: String = "",
        elementType: String = StringCrypto.decrypt(""),
    ) {
        // Status, tip and widget code come from the fields, so every event reflects the last
        // computed selection.
        EventTracker.send(
            StringCrypto.decrypt(""),
            EventTracker.buildDetail(
                type = StringCrypto.decrypt(""),
                elementType = elementType,
                event = event,
                modulePosition = modulePosition,
                islandType = islandType,
                status = statusText,
                tipText = tipText,
                widgetCode = widgetCode
            )
        )
    }


    companion object {
        /**
         * Only this launcher adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
         * is not an Activity.
         */
        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), from)
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        fun startWithCode(context: Context, from: String) {
            context.startActivity(Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), from)
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            })
        }
        fun startDefault(context: Context) {
            context.startActivity(Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            })
        }
        fun startWithExtra(context: Context, title: String, from: String) {
            context.startActivity(Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), from)
                putExtra(StringCrypto.decrypt(""), title)
                putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            })
        }
    }


    /**
     * Opens after a successful setup. Its callback may show an interstitial ad.
     */
    private fun settingSucceed() {
        DialogBuilder.Builder(this)
            .setView(
                DesktopIslandSettingSuccessfulDialog(
                    this,
                    statusText,
                    widgetCode,
                    tipText
                ) {
                    // Interstitial is shown with the configured probability, 30% when no config is available
                    val probability = AdManager.getAdConfig()?.closedInsetScreensProbability ?: 30
                    // randomValue is 0 to 99, so the ad shows for exactly probability out of 100
                    // values: 30 shows it for 0 through 29, 100 always shows it, and 0 never does.
                    val randomValue = (Math.random() * 100).toInt()
                    Tag.logTag(StringCrypto.decrypt("") + randomValue + StringCrypto.decrypt("") + probability)
                    if (randomValue < probability) {
                        AdController.AdLoaderBuilder(AdTag.AD_22018)
                            .withAutoShow()
                            .withAdContainer(AdContainer())
                            .build()
                            .showAd(this)
                    }
                }
            )
            .show()
    }
}
