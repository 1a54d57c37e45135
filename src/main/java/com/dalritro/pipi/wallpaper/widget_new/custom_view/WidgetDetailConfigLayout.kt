/*
 * Builds the widget edit panel: it inflates a layout of editor sub-views, shows only the editors
 * the attached presenter asks for, and sends each user edit to that presenter. The init block
 * posts the inflation and listener setup, and attachProvider later posts hideAllViews, which hides
 * every editor and re-shows the ones matching the presenter's getEditConfigs. Each listener calls
 * a presenter method and then recordConfig, which sets the change flag and adds the edit's
 * description to pageNames under the current widget code. hideAllViews fills pageTitles with the
 * descriptions of the shown editors, and commitSelection joins both sets into one tracking event
 * before pausing the presenter.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus

import unnamed.BaseWidgetPresenter
import unnamed.EditListener
import unnamed.EffectEvent
import unnamed.EventTracker
import unnamed.StringCrypto

class WidgetDetailConfigLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), EditListener {

    /**
     * Presenter that receives every edit; it is null until attachProvider runs, so edits made
     * before then reach nothing, but recordConfig still records them.
     */
    var baseAppWidgetEditProvider: BaseWidgetPresenter? = null
    /**
     * Set by recordConfig and the time-format listener, cleared by hideAllViews, and read through
     * isChanged.
     */
    private var change = false

    // 用Map缓存已查找的view
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Deferring with post means the children are inflated before setupListeners looks them up. It
     * also puts this work ahead of the hideAllViews that attachProvider posts later.
     */
    init {
        // 延迟加载布局并设置监听
        post {
            // Inflation must run before setupListeners, because every lookup there goes through
            // findViewById on the inflated children.
            inflateLayout()
            setupListeners()
        }
    }

    /**
     * Passing this as the root attaches the inflated views straight to this LinearLayout, so
     * findViewById on this view finds them.
     */
    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_detail_config, this)
    }

    /**
     * Widget code mapped to the descriptions of the editors shown for that widget; hideAllViews
     * adds to it and commitSelection reads it.
     */
    private val pageTitles = mutableMapOf<String, HashSet<String>>()
    /**
     * Widget code mapped to the descriptions or names of the editors the user actually changed;
     * recordConfig adds to it and commitSelection reads it.
     */
    private val pageNames = mutableMapOf<String, HashSet<String>>()

    /**
     * Runs once after inflation. Each callback uses safe calls on the presenter and then records
     * which editor changed, so the change flag is set even while no presenter is attached.
     */
    private fun setupListeners() {
        //灵动主题样式
        findCachedView<ThemeStyleView>(R.id.themeStyleView).setListeners(object :
            ThemeStyleView.ThemeSelectListener {
            override fun onThemeSelected(theme: WidgetTheme) {
            }
        })
        // 背景色
        findCachedView<BackgroundColorView>(R.id.backgroundColorView).setListeners(object :
            BackgroundColorView.ColorSelectListener {
            override fun onColorSelected(choose: BackgroundColorChoose) {
                // Sends the chosen background to the presenter first, then records the edit under
                // the BackgroundColor description.
                baseAppWidgetEditProvider?.setBackgroundChoice(choose)
                recordConfig(EditConfig.BackgroundColor::class.java)
            }
        })
        // 背景透明度
        findCachedView<BackgroundAlphaView>(R.id.backgroundAlphaView).setListeners(object :
            BackgroundAlphaView.OnAlphaChangeListener {
            override fun onAlphaChanged(alpha: Int) {
                baseAppWidgetEditProvider?.setRowCount(alpha)
                recordConfig(EditConfig.Alpha::class.java)
            }
        })
        // 文字
        findCachedView<TextColorView>(R.id.textColorView).setListeners(object :
            TextColorView.ColorSelectListener {
            override fun onColorSelected(bean: ColorBean) {
                baseAppWidgetEditProvider?.applyColor(bean)
                recordConfig(EditConfig.TextColor::class.java)
            }

        })
        // 性别图标设置
        findCachedView<StudentGenderView>(R.id.studentGenderView).listener = object :
            StudentGenderView.OnGenderChangedListener {
            override fun onGenderChanged(genderType: Int) {
                baseAppWidgetEditProvider?.setOpacity(genderType)
                recordConfig(EditConfig.StudentGender::class.java)
            }
        }
        // 时间显示
        findCachedView<ClockTimeFormatView>(R.id.timeFormatView).listener = object :
            ClockTimeFormatView.OnFormatChangeListener {
            // Marks the panel changed before calling the presenter; recordConfig below sets the
            // same flag again.
            override fun onFormatChanged(is24Hour: Boolean) {
                change = true
                baseAppWidgetEditProvider?.setFullscreen(is24Hour)
                recordConfig(EditConfig.TimeFormat::class.java)
            }
        }
        // 单张照片
        findCachedView<PhotoSelectView>(R.id.photoSelectView).listener = object :
            PhotoSelectView.OnPhotoSelectedListener {
            override fun onPhotoSelected(photoUri: String) {
                baseAppWidgetEditProvider?.setPreviewText(photoUri)
                recordConfig(EditConfig.PhotoSelect::class.java)
            }
        }
        // 图标列数
        findCachedView<IconColumnView>(R.id.iconColumView).listener = object :
            IconColumnView.OnCurNumChangeListener {
            override fun onCurNumChanged(bean: IconColumnNumBean) {
                baseAppWidgetEditProvider?.setIconColumnNum(bean)
                recordConfig(EditConfig.IconColumnNum::class.java)
            }
        }
        // 图标圆角
        findCachedView<IconCornerView>(R.id.iconCornerView).listener = object :
            IconCornerView.OnCornerChangeListener {
            override fun onCornerChanged(corner: EditConfig.IconCorner) {
                baseAppWidgetEditProvider?.setIconCorner(corner)
                recordConfig(EditConfig.IconCorner::class.java)
            }
        }
        // 自定义组件的app
        findCachedView<CurAppView>(R.id.curAppView)?.listener = object :
            CurAppView.AppSelectListener {
            override fun onAppSelected(bean: QuickStartAppBean) {
                baseAppWidgetEditProvider?.showQuickStartApp(bean)
                recordConfig(EditConfig.AppSelect::class.java)
            }
        }
        // 多张照片
        findCachedView<MultiPhotoSelectView>(R.id.multiPhotoSelectView)?.selectedListener =
            object : MultiPhotoSelectView.SelectionListener {
                // A click passes the position and selected count to the presenter but records
                // nothing, so only a removal counts as a change.
                override fun onItemClick(clickPos: Int, selectedCount: Int) {
                    baseAppWidgetEditProvider?.setSize(clickPos, selectedCount)
                }

                // Removing a photo sends the remaining count and records the edit under the
                // MultiPhotoSelect description.
                override fun onPhotoRemoved(currentCount: Int) {
                    baseAppWidgetEditProvider?.setCornerRadius(currentCount)
                    recordConfig(EditConfig.MultiPhotoSelect::class.java)
                }

            }
        // 图片轮播间隔时长选择器
        findCachedView<PicturePollingIntervalView>(R.id.picturePollingIntervalView)?.listener =
            object : PicturePollingIntervalView.OnIntervalChangeListener {
                // An interval change is only recorded here; nothing is passed to the presenter
                // from this callback.
                override fun onIntervalChanged() {
                    recordConfig(EditConfig.PicturePollingInterval::class.java)
                }

            }
        // 图片轮播边框
        findCachedView<PictureBorderSelectView>(R.id.pictureBorderSelectView)?.listener =
            object : PictureBorderSelectView.OnBorderChangedListener {
                override fun onBorderChanged() {
                    // Sends a tracking event whose detail path is the widget name of the activity
                    // reference when it still resolves, or empty otherwise. After that it saves
                    // the config and records the border edit.
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            detailPath = WidgetDetailAct.state?.activityRef?.get()?.let {
                                it.getWidgetName()
                            } ?: "",
                            designedItemId = WidgetDetailAct.state?.widgetCode ?: ""
                        )
                    )
                    baseAppWidgetEditProvider?.saveConfig()
                    recordConfig(EditConfig.PictureBorder::class.java)
                }
            }
        // 自定义文字
        findCachedView<CustomTextInputView>(R.id.customTextInputView)?.listener = object :
            CustomTextInputView.TextChangeListener {
            override fun onTextChanged(text: EditConfig.CustomText) {
                baseAppWidgetEditProvider?.finishEditing()
                // Records the field's title as the name instead of the class description, so each
                // custom text field is tracked as its own entry. This matches the titles that
                // hideAllViews adds for CustomText.
                recordConfig(text::class.java, text.title)
            }
        }
        // 图片特效
        findCachedView<SpecialEffectsSelectView>(R.id.specialEffectsSelectView)?.listener =
            object : SpecialEffectsSelectView.OnEffectChangedListener {
                // The effect change is saved through the presenter and then recorded under the
                // SpecialEffects description.
                override fun onEffectChanged() {
                    baseAppWidgetEditProvider?.saveConfig()
                    recordConfig(EditConfig.SpecialEffects::class.java)
                }

            }
        // 桌面木鱼声音选择
        findCachedView<WoodenFishSoundListView>(R.id.woodenFishSoundList)?.listener = (object :
            WoodenFishSoundListView.SoundSelectedListener {
            override fun onSoundSelected(soundPath: String) {
                baseAppWidgetEditProvider?.setTitle(soundPath)
                recordConfig(EditConfig.WoodenFishSound::class.java)
            }
        })
        // 电子木鱼手动/自动 切换
        findCachedView<WoodenFishTappingView>(R.id.woodenFishTappingView)?.listener =
            object : WoodenFishTappingView.AutoModeListener {
                override fun onAutoChanged(isAuto: Boolean) {
                    baseAppWidgetEditProvider?.setShowBorder(isAuto)
                    recordConfig(EditConfig.WoodenFishTappingMethod::class.java)
                }
            }
        // 倒数日
        findCachedView<MemorialDaySettingView>(R.id.memorialDaySettingView)?.listener =
            object : MemorialDaySettingView.OnChangedListener {
                override fun onChanged() {
                    baseAppWidgetEditProvider?.restoreDefaults()
                    recordConfig(EditConfig.MemorialDaySetting::class.java)
                }
            }
        // 桌面音频设置
        findCachedView<DesktopAudioSettingView>(R.id.desktopAudioSettingView)?.setUpdateListener(
            object : DesktopAudioSettingView.UpdateListener {
                // The update goes to the presenter without being recorded; only onAudioSelected
                // below records an edit.
                override fun onUpdate() {
                    baseAppWidgetEditProvider?.resetAll()
                }

                // Records the chosen audio name itself, not the DesktopAudioSetting description,
                // as the entry in pageNames.
                override fun onAudioSelected(audioName: String) {
                    recordConfig(EditConfig.DesktopAudioSetting::class.java, audioName)
                }

            })
        // 自定义头像
        findCachedView<CustomAvatarView>(R.id.customAvatarView)?.listener =
            object : CustomAvatarView.OnAvatarChangedListener {
                override fun onAvatarChanged(customAvatar: EditConfig.CustomAvatar) {
                    baseAppWidgetEditProvider?.clearSelection()
                    recordConfig(EditConfig.CustomAvatar::class.java)
                }
            }
        // 设置空调
        findCachedView<AirConditionerEditView>(R.id.airConditionerView)?.listener =
            object : AirConditionerEditView.EditListener {
                // Preview posts a Cold effect event on the default EventBus; it does not touch the
                // presenter or the change flag.
                override fun onPreview() {
                    EventBus.getDefault().post(EffectEvent(SpecialEffects.Cold.effectName))
                }

                // Toggling the effect sends the on/off state to the presenter and records the
                // AirConditioner edit.
                override fun onEffectChanged(isOpen: Boolean) {
                    baseAppWidgetEditProvider?.setAnimated(isOpen)
                    recordConfig(EditConfig.AirConditioner::class.java)
                }

                // Tracks the event with the unlock way as the page, then opens the detail screen
                // for the AirConditioner_22 widget type. The presenter's widget code is passed
                // along, or an empty code when no presenter or settings exist.
                override fun onOpenEffect() {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            page = WidgetDetailAct.state?.unlockWay ?: "",
                            detailPath = WidgetDetailAct.state?.activityRef?.get()?.let {
                                it.getWidgetName()
                            } ?: "",
                            designedItemId = WidgetDetailAct.state?.widgetCode ?: ""
                        )
                    )
                    WidgetDetailAct.launchWithState(
                        context,
                        WidgetType.Creativity_AirConditioner_22.code,
                        baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""
                    )
                }

                // Same tracking and launch as onOpenEffect but without the page value, and it
                // opens the AirConditioner_42 widget type.
                override fun onOpenControl() {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            detailPath = WidgetDetailAct.state?.activityRef?.get()?.let {
                                it.getWidgetName()
                            } ?: "",
                            designedItemId = WidgetDetailAct.state?.widgetCode ?: ""
                        )
                    )
                    WidgetDetailAct.launchWithState(
                        context,
                        WidgetType.Creativity_AirConditioner_42.code,
                        baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""
                    )
                }

            }
        // 选择地区天气
        findCachedView<CustomAreaView>(R.id.customAreaView).listener =
            object : CustomAreaView.LocationSelectListener {
                // The weather is always loaded for the chosen location, but the edit is recorded
                // only when shouldLoadWeather is true.
                override fun onLocationSelected(
                    location: LocationBean, shouldLoadWeather: Boolean
                ) {
                    baseAppWidgetEditProvider?.loadWeather(location)
                    if (shouldLoadWeather) {
                        recordConfig(EditConfig.CustomAreaWeather::class.java)
                    }
                }
            }
    }

    /**
     * EditListener callback from outside this view. It updates only editors that hideAllViews left
     * visible, so a hidden app or photo editor ignores the new app.
     */
    override fun onQuickAppSelected(bean: QuickStartAppBean) {
        if (findCachedView<CurAppView>(R.id.curAppView).visibility == View.VISIBLE) {
            findCachedView<CurAppView>(R.id.curAppView).bindAppBean(bean)
        }
        // The photo editor's aspect ratio is refreshed from the presenter's default size, which
        // may change with the selected app.
        if (findCachedView<PhotoSelectView>(R.id.photoSelectView).visibility == View.VISIBLE) {
            findCachedView<PhotoSelectView>(R.id.photoSelectView).updateAspectRatio(
                baseAppWidgetEditProvider?.getDefaultSize()
            )
        }
    }

    /**
     * The presenter must be stored before applyConfig, since the callbacks and hideAllViews read
     * it. Posting hideAllViews queues it behind the init block's post, so the editors are inflated
     * before they are hidden or shown.
     */
    fun attachProvider(provider: BaseWidgetPresenter) {
        this.baseAppWidgetEditProvider = provider
        provider.applyConfig(this)
        post {
            hideAllViews()
        }
    }

    /**
     * Call when leaving the panel. It joins the shown titles and the changed names for the current
     * widget code with a decoded separator. The event is tracked only when both strings are
     * non-empty: with titles {Alpha, TextColor} but no recorded edits, nam is empty and no event
     * is sent. onPause runs in either case.
     */
    fun commitSelection() {
        val widgetCode = baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""
        // The entries are HashSets, so the order of the joined parts is not defined.
        val tit = pageTitles[widgetCode]?.joinToString(StringCrypto.decode("")) ?: ""
        val nam = pageNames[widgetCode]?.joinToString(StringCrypto.decode("")) ?: ""
        if (tit.isNotEmpty() && nam.isNotEmpty()) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    tit,
                    pageName = nam,
                    detailPath = WidgetDetailAct.state?.activityRef?.get()?.let {
                        it.getWidgetName()
                    } ?: "",
                    designedItemId = WidgetDetailAct.state?.widgetCode ?: ""
                )
            )
        }
        baseAppWidgetEditProvider?.onPause()
    }

    fun setChange(change: Boolean) {
        this.change = change
    }

    /**
     * True once any edit has been recorded since the last hideAllViews or setChange(false).
     */
    fun isChanged(): Boolean {
        return change
    }

    /**
     * Resets the change flag and hides every editor, then makes visible and binds only the editors
     * matching the presenter's configs.
     */
    private fun hideAllViews() {
        change = false
        findCachedView<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility = View.GONE
        findCachedView<BackgroundColorView>(R.id.backgroundColorView).visibility = View.GONE
        findCachedView<TextColorView>(R.id.textColorView).visibility = View.GONE
        findCachedView<StudentGenderView>(R.id.studentGenderView).visibility = View.GONE
        findCachedView<ClockTimeFormatView>(R.id.timeFormatView).visibility = View.GONE
        findCachedView<PhotoSelectView>(R.id.photoSelectView).visibility = View.GONE
        findCachedView<IconColumnView>(R.id.iconColumView).visibility = View.GONE
        findCachedView<IconColumnView>(R.id.iconColumView).visibility = View.GONE
        findCachedView<IconCornerView>(R.id.iconCornerView).visibility = View.GONE
        findCachedView<CurAppView>(R.id.curAppView).visibility = View.GONE
        findCachedView<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility = View.GONE
        findCachedView<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility =
            View.GONE
        findCachedView<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility = View.GONE
        findCachedView<CustomTextInputView>(R.id.customTextInputView).visibility = View.GONE
        findCachedView<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility =
            View.GONE
        findCachedView<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility = View.GONE
        findCachedView<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility = View.GONE
        findCachedView<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility = View.GONE
        findCachedView<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility = View.GONE
        findCachedView<CustomAvatarView>(R.id.customAvatarView).visibility = View.GONE
        findCachedView<AirConditionerEditView>(R.id.airConditionerView).visibility = View.GONE
        findCachedView<CustomAreaView>(R.id.customAreaView).visibility = View.GONE

        // With no presenter or an empty config list, every editor stays hidden and no titles are
        // added.
        val types = baseAppWidgetEditProvider?.getEditConfigs() ?: emptyList()
        // Reuses the existing title set for this widget code, so repeated calls add to it instead
        // of replacing it.
        val tit =
            pageTitles[baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""] ?: HashSet()
        types.forEach { type ->
            when (type) {
                is EditConfig.BackgroundColor -> {
                    findCachedView<BackgroundColorView>(R.id.backgroundColorView).visibility =
                        View.VISIBLE
                    // Besides showing the editor, it marks the current color and sizes its preview
                    // from the presenter's preview size.
                    findCachedView<BackgroundColorView>(R.id.backgroundColorView).setSelectedColor(
                        type
                    )
                    findCachedView<BackgroundColorView>(R.id.backgroundColorView).updateAspectRatio(
                        baseAppWidgetEditProvider?.getPreviewSize()
                    )
                }

                is EditConfig.TextColor -> {
                    findCachedView<TextColorView>(R.id.textColorView).visibility = View.VISIBLE
                    findCachedView<TextColorView>(R.id.textColorView).setSelectedColor(type)
                }

                is EditConfig.Alpha -> {
                    findCachedView<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility =
                        View.VISIBLE
                    findCachedView<BackgroundAlphaView>(R.id.backgroundAlphaView).applyAlphaConfig(
                        type
                    )
                }

                is EditConfig.StudentGender -> {
                    findCachedView<StudentGenderView>(R.id.studentGenderView).visibility =
                        View.VISIBLE
                    findCachedView<StudentGenderView>(R.id.studentGenderView).setGender(type)
                }

                is EditConfig.TimeFormat -> {
                    findCachedView<ClockTimeFormatView>(R.id.timeFormatView).visibility =
                        View.VISIBLE
                    findCachedView<ClockTimeFormatView>(R.id.timeFormatView).setTimeFormat(type)
                }

                is EditConfig.PhotoSelect -> {
                    findCachedView<PhotoSelectView>(R.id.photoSelectView).visibility = View.VISIBLE
                    // The aspect ratio comes from the presenter's default size, the same value
                    // onQuickAppSelected uses to refresh it.
                    findCachedView<PhotoSelectView>(R.id.photoSelectView).updateAspectRatio(
                        baseAppWidgetEditProvider?.getDefaultSize()
                    )
                }

                is EditConfig.IconColumnNum -> {
                    findCachedView<IconColumnView>(R.id.iconColumView).visibility = View.VISIBLE
                    findCachedView<IconColumnView>(R.id.iconColumView).bindData(type.iconColumnNumBean)
                }

                is EditConfig.IconCorner -> {
                    findCachedView<IconCornerView>(R.id.iconCornerView).visibility = View.VISIBLE
                    findCachedView<IconCornerView>(R.id.iconCornerView).bindData(type)
                }

                is EditConfig.AppSelect -> {
                    findCachedView<CurAppView>(R.id.curAppView).visibility = View.VISIBLE
                    // Without a quick app in the config, the app editor is shown but neither bound
                    // nor given the local app list.
                    type.quickBean?.let {
                        findCachedView<CurAppView>(R.id.curAppView).bindAppBean(it)
                        findCachedView<CurAppView>(R.id.curAppView).localAppList =
                            baseAppWidgetEditProvider?.getQuickStartApps()
                    }
                }

                is EditConfig.MultiPhotoSelect -> {
                    findCachedView<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility =
                        View.VISIBLE
                    findCachedView<MultiPhotoSelectView>(R.id.multiPhotoSelectView).setPhotoSelect(
                        type
                    )
                    // A null result from the presenter becomes an empty mutable list, so the view
                    // always gets a list to hold.
                    findCachedView<MultiPhotoSelectView>(R.id.multiPhotoSelectView).aspectRatios =
                        baseAppWidgetEditProvider?.getSupportedSizes()?.toMutableList() ?: mutableListOf()
                }

                is EditConfig.PicturePollingInterval -> {
                    findCachedView<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility =
                        View.VISIBLE
                    findCachedView<PicturePollingIntervalView>(R.id.picturePollingIntervalView).setPollingInterval(
                        type
                    )
                }

                is EditConfig.PictureBorder -> {
                    findCachedView<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility =
                        View.VISIBLE
                    findCachedView<PictureBorderSelectView>(R.id.pictureBorderSelectView).setBorder(
                        type
                    )
                }

                is EditConfig.CustomText -> {
                    findCachedView<CustomTextInputView>(R.id.customTextInputView).visibility =
                        View.VISIBLE
                    findCachedView<CustomTextInputView>(R.id.customTextInputView).bind(type)
                }

                is EditConfig.SpecialEffects -> {
                    findCachedView<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility =
                        View.VISIBLE
                    findCachedView<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).selectEffects(
                        type
                    )
                }

                is EditConfig.WoodenFishSound -> {
                    findCachedView<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility =
                        View.VISIBLE
                    findCachedView<WoodenFishSoundListView>(R.id.woodenFishSoundList).selectSound(
                        type
                    )
                }

                is EditConfig.WoodenFishTappingMethod -> {
                    findCachedView<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility =
                        View.VISIBLE
                    findCachedView<WoodenFishTappingView>(R.id.woodenFishTappingView).setMethod(type)
                }

                is EditConfig.MemorialDaySetting -> {
                    findCachedView<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility =
                        View.VISIBLE
                    findCachedView<MemorialDaySettingView>(R.id.memorialDaySettingView).bind(type)
                }

                is EditConfig.DesktopAudioSetting -> {
                    findCachedView<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility =
                        View.VISIBLE
                    findCachedView<DesktopAudioSettingView>(R.id.desktopAudioSettingView).bindSetting(
                        type
                    )
                }

                is EditConfig.CustomAvatar -> {
                    findCachedView<CustomAvatarView>(R.id.customAvatarView).visibility = View.VISIBLE
                    findCachedView<CustomAvatarView>(R.id.customAvatarView).bindAvatars(
                        type, baseAppWidgetEditProvider?.getCustomAvatars() ?: ArrayList()
                    )
                    // Size(4, 3) is used only when the presenter or its result is null. An empty
                    // list from the presenter skips setSize, and otherwise the first supported
                    // size is used.
                    val ratios = baseAppWidgetEditProvider?.getSupportedSizes()
                        ?: listOf(Size(4, 3))
                    if (ratios.isNotEmpty()) {
                        findCachedView<CustomAvatarView>(R.id.customAvatarView).setSize(
                            ratios[0]
                        )
                    }
                }

                is EditConfig.AirConditioner -> {
                    findCachedView<AirConditionerEditView>(R.id.airConditionerView).visibility =
                        View.VISIBLE
                    findCachedView<AirConditionerEditView>(R.id.airConditionerView).bindConfig(type)
                }

                is EditConfig.CustomAreaWeather -> {
                    findCachedView<CustomAreaView>(R.id.customAreaView).visibility = View.VISIBLE
                    findCachedView<CustomAreaView>(R.id.customAreaView).bindWeather(type)
                }

            }
            // Custom text adds its own title, matching the name recordConfig stores for it.
            // Desktop audio adds four fixed decoded titles. Every other config adds its
            // descMapping description, and a type without a mapping adds nothing.
            if (type is EditConfig.CustomText) {
                tit.add(type.title)
            } else if (type is EditConfig.DesktopAudioSetting) {
                tit.addAll(
                    setOf(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
            } else {
                EditConfig.descMapping[type::class.java]?.let { tit.add(it) }
            }
        }
        // Writing the set back is needed when it was newly created above, because a new set is not
        // in the map until this line.
        pageTitles[baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""] = tit

    }

    // 存储已找到的view，减少findViewById调用
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(@IdRes id: Int): T {
        // Looks in the cache first and falls back to findViewById on a miss.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A missing view is not cached, so a later call looks it up again instead of keeping a
            // null. The unchecked cast then hands that null to the caller.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * For widget code w1, recordConfig(TextColor::class.java) adds the TextColor descMapping text
     * to pageNames[w1]. recordConfig(CustomText::class.java, a title) adds that title instead.
     * Repeated edits fall into the same HashSet entry, so each editor counts once.
     */
    private fun <T : EditConfig> recordConfig(type: Class<T>, name: String = "") {
        change = true
        val widgetCode = baseAppWidgetEditProvider?.widgetSettings?.widgetCode ?: ""
        val dataSet = pageNames[widgetCode] ?: HashSet()
        if (name.isNotEmpty()) {
            dataSet.add(name)
        } else {
            // A type without a descMapping entry sets the change flag but adds no name.
            EditConfig.descMapping[type]?.let { dataSet.add(it) }
        }
        // Stores the set back so that a newly created set is kept for the next commitSelection.
        pageNames[widgetCode] = dataSet
    }

    // 清理view缓存
    fun clearCachedViews() {
        // Drops the cached view references; the next findCachedView call looks each view up again
        // with findViewById.
        viewCache.clear()
    }
}
