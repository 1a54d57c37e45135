/*
 * Defines an abstract base for home-screen widget adapters and a factory that picks a concrete
 * subclass from a widget's type code. A caller gets an adapter from
 * WidgetAdapterFactory.createAdapter. It then calls attach, which registers the adapter with the
 * default EventBus when eventBusEnabled is true and runs onAttach, and later calls detach to undo
 * both. Subclasses implement onUpdate and can use createRemoteViews, createPendingIntent and
 * updateWidget as helpers to build, wire and push their views. rebind swaps the shared data field
 * and redraws, and onReceive forwards intents to handleIntent.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CalendarRegularAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockKulomiAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockSimpleAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockVitalityAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFerrisWheelAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFlyingSpacemanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityRecordAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DesktopAudioAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DialViewAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.PictureShakeAvatarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartBarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartGridAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.WoodenFishAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelAstronautAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelSmartAdapter

import org.greenrobot.eventbus.EventBus

/**
 * 桌面小组件适配器抽象类
 * 提供统一的小组件管理接口
 */
abstract class WidgetAdapter(val appWidgetId: Int,
                             var data: WidgetInfo,
                             val eventBusEnabled: Boolean = true) {
    /**
     * 初始化接收，注册EventBus
     */
    fun attach() {
        // EventBus register throws if this object has no subscriber methods or is already
        // registered, so attach must not be called twice without a detach in between; with
        // eventBusEnabled false neither condition applies.
        if(eventBusEnabled){
            EventBus.getDefault().register(this)
        }
        // onAttach runs after registration, so an event posted from a subclass's onAttach can
        // already reach this adapter's own subscribers.
        onAttach()
    }

    /**
     * 初始化更新方法
     */
    abstract fun onUpdate(context: Context,
                          appWidgetManager: AppWidgetManager,
                          appWidgetId: WidgetEntity,
                          data: WidgetInfo)

    /**
     * 断开接受方法
     */
    fun detach() {
        // The isRegistered check lets detach be called on an adapter that was never attached or
        // was already detached; in that case only the unregister step is skipped.
        if(eventBusEnabled&&EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // onDetach runs even when eventBusEnabled is false or the adapter was not registered, so
        // subclass cleanup does not depend on EventBus state.
        onDetach()
    }

    /**
     * 接收Intent并交给handleIntent处理
     */
    fun onReceive(context: Context, intent: Intent) {
        // The default handleIntent is empty, so incoming intents are ignored unless a subclass
        // overrides it.
        handleIntent(context, intent)
    }

    /**
     * detach时调用，子类可重写
     */
    open fun onDetach() {}

    /**
     * attach时调用，子类可重写
     */
    open fun onAttach() {}

    /**
     * 处理Intent，子类可重写
     * @param context 上下文
     * @param intent 接收到的Intent
     */
    open fun handleIntent(context: Context, intent: Intent) {}

    /**
     * 构建 PendingIntent
     */
    fun createPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        // The request code is appWidgetId + 1000, so widget 7 gets 1007. PendingIntents that
        // differ only in extras count as the same, so a per-widget request code keeps each
        // widget's intent apart. FLAG_UPDATE_CURRENT then replaces the extras of that widget's
        // existing intent with the latest data, and FLAG_IMMUTABLE keeps the receiving side from
        // changing it. The appWidgetId used here is the parameter, which shadows the property, and
        // this.data is read at call time.
        return PendingIntent.getActivity(
            context,
            appWidgetId + 1000,
            WidgetDetailAct.newIntent(context, appWidgetId, this.data),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 更新当前Widget
     */
    fun updateWidget(context: Context, views: RemoteViews) {
        // Always targets the adapter's own appWidgetId property. updateAppWidget replaces the
        // widget's whole displayed layout with the given views rather than merging into it.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * 读取布局
     * @param context 上下文
     * @param subLayoutId 小组件布局文件ID
     * @return 返回该小组件的RemoteViews
     */
    fun createRemoteViews(context: Context, subLayoutId: Int): RemoteViews {
        // The layout is resolved against this app's package name, so subLayoutId has to be a
        // layout resource of this app.
        return RemoteViews(context.packageName, subLayoutId)
    }

    /**
     * 更新数据并重新绑定小组件
     * @param context 上下文
     * @param appWidgetManager 管理器
     * @param appWidgetId 实体
     * @param data 对象
     */
    fun rebind(context: Context, appWidgetManager: AppWidgetManager,
               appWidgetId: WidgetEntity, data: WidgetInfo) {
        // data is assigned before onUpdate, so anything that reads this.data during the redraw
        // already sees the new info rather than the previous one. This includes the extras built
        // by createPendingIntent.
        this.data = data
        this.onUpdate(context, appWidgetManager, appWidgetId, data)
    }

    /**
     * Widget 适配器工厂类
     */
    object WidgetAdapterFactory {

        /**
         * Maps a widget's type code to the adapter class that renders it. The returned adapter has
         * not been attached yet, so the attach and detach pairing stays with the caller. Only
         * appWidgetId is taken from the entity; data is passed through unchanged.
         */
        fun createAdapter(context: Context,
                          widgetId: WidgetEntity,
                          data: WidgetInfo): WidgetAdapter {
            val widgetType = data.getTypeCode()
            // Branches are tested top to bottom and the first one whose code equals widgetType
            // wins, so a code listed in two branches only ever reaches the earlier one. For
            // example, a code equal to WidgetType.Clock_Simple_42.getCode() matches no branch
            // above it and yields a ClockSimpleAdapter.
            return when (widgetType) {
                // These three conditions take their codes from StringDecoder rather than
                // WidgetType, and all of them lead to WidgetClassicWhiteProvider. Because they are
                // checked first, they win over any later WidgetType code with the same value.
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    WidgetClassicWhiteProvider(widgetId.appWidgetId, data)
                }
                // The size variants of a family share one adapter class here. Any difference
                // between the _22, _42 and _44 variants therefore has to be handled inside that
                // adapter from data.
                WidgetType.XPanel_Astronaut_22.getCode(),
                WidgetType.XPanel_Astronaut_42.getCode(),
                WidgetType.XPanel_Astronaut_44.getCode() -> {
                    XPanelAstronautAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Cool_22.getCode(),
                WidgetType.XPanel_Cool_42.getCode(),
                WidgetType.XPanel_Cool_44.getCode() -> {
                    CoolXPanelAdapter(widgetId.appWidgetId, data)
                }
                // Six codes from different XPanel families, with different size suffixes, all
                // share CharacterFaceAdapter.
                WidgetType.XPanel_Pill.getCode(),
                WidgetType.XPanel_Panda.getCode(),
                WidgetType.XPanel_Strange_Face.getCode(),
                WidgetType.XPanel_Expression_12.getCode(),
                WidgetType.XPanel_Expression_21.getCode(),
                WidgetType.XPanel_Mlik_TEA_BEAR_22.getCode() -> {
                    CharacterFaceAdapter(widgetId.appWidgetId, data)
                }
                // Clock_Dial_Simple is routed with the XPanel dial codes to DialViewAdapter, not
                // to ClockSimpleAdapter, despite its Clock prefix.
                WidgetType.XPanel_Dial_Macaron.getCode(),
                WidgetType.XPanel_Dial_Taikongren.getCode(),
                WidgetType.Clock_Dial_Simple.getCode(),
                WidgetType.XPanel_Dial_Vintage.getCode(),
                WidgetType.XPanel_Dial_Broken_Screen.getCode() -> {
                    DialViewAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Smart_42.getCode() -> {
                    XPanelSmartAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Dinosaur_22.getCode(),
                WidgetType.XPanel_Dinosaur_42.getCode(),
                WidgetType.XPanel_Dinosaur_44.getCode() -> {
                    DinosaurWidget(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Fat_Shark_22.getCode(),
                WidgetType.XPanel_Fat_Shark_42.getCode(),
                WidgetType.XPanel_Fat_Shark_44.getCode() -> {
                    FatSharkAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Apple_Color_42.getCode(),
                WidgetType.XPanel_Dial_AppleWatch.getCode() -> {
                    AppleWatchAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.XPanel_Simple_Weather_22.getCode(),
                WidgetType.XPanel_Simple_Weather_42.getCode() -> {
                    SimpleWeatherAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Calender_Student_22.getCode(),
                WidgetType.Calender_Student_42.getCode() -> {
                    StudentCalendarAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Calendar_Worker_22.getCode(),
                WidgetType.Calendar_Worker_42.getCode() -> {
                    CalendarWorkerWidget(widgetId.appWidgetId, data)
                }
                WidgetType.Calendar_Regular_1.getCode(),
                WidgetType.Calendar_Regular_2.getCode() -> {
                    CalendarRegularAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Clock_Kulomi_22.getCode(),
                WidgetType.Clock_Kulomi_42.getCode() -> {
                    ClockKulomiAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Clock_Simple_22.getCode(),
                WidgetType.Clock_Simple_42.getCode(),
                WidgetType.Clock_Simple_44.getCode() -> {
                    ClockSimpleAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Clock_Vitality_22.getCode(),
                WidgetType.Clock_Vitality_42.getCode() -> {
                    ClockVitalityAdapter(widgetId.appWidgetId, data)
                }
                // These six quick-start codes share QuickStartAppAdapter. The Bar and Grid
                // quick-start codes below go to their own adapters, so a new quick-start code must
                // be placed in the branch whose adapter matches its layout.
                WidgetType.Quick_Start_Alipay_42.getCode(),
                WidgetType.Quick_Start_WeChat_42.getCode(),
                WidgetType.Quick_Start_Alipay_44.getCode(),
                WidgetType.Quick_Start_WeChat_44.getCode(),
                WidgetType.Quick_Start_WeChat_22.getCode(),
                WidgetType.Quick_Start_Alipay_22.getCode(),-> {
                    QuickStartAppAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Quick_Start_Bar_12.getCode(),
                WidgetType.Quick_Start_Bar_21.getCode(),
                WidgetType.Quick_Start_Bar_22.getCode(),
                WidgetType.Quick_Start_Bar_42.getCode(),
                WidgetType.Quick_Start_Bar_44.getCode() -> {
                    QuickStartBarAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Quick_Start_Grid_22.getCode(),
                WidgetType.Quick_Start_Grid_42.getCode(),
                WidgetType.Quick_Start_Grid_44.getCode() -> {
                    QuickStartGridAdapter(widgetId.appWidgetId, data)
                }
                // The three Fan codes share one adapter, while the single Record code below has
                // its own.
                WidgetType.Creativity_Fan1_22.getCode(),
                WidgetType.Creativity_Fan2_22.getCode(),
                WidgetType.Creativity_Fan3_22.getCode() -> {
                    CreativityFanAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_Record1_22.getCode() -> {
                    CreativityRecordAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_WoodenFish_22.getCode(),
                WidgetType.Creativity_WoodenFish_42.getCode(),
                WidgetType.Creativity_WoodenFish2_22.getCode(),
                WidgetType.Creativity_WoodenFish2_42.getCode() -> {
                    WoodenFishAdapter(widgetId.appWidgetId, data)
                }
                // Five Spell codes and three Picture_Christmas codes go to PictureWidgetProvider.
                // The other Picture_Christmas codes further down go to PictureCarouselWidget, so a
                // new Christmas picture code is not routed by prefix alone.
                WidgetType.Creativity_Spell_Rich_22.getCode(),
                WidgetType.Creativity_Spell_Taohua_22.getCode(),
                WidgetType.Creativity_Spell_Pingan_22.getCode(),
                WidgetType.Creativity_Spell_Haoyun_22.getCode(),
                WidgetType.Creativity_Spell_Haoyun2_22.getCode(),
                WidgetType.Picture_Christmas_Cake_22.getCode(),
                WidgetType.Picture_Christmas_Atmosphere_22.getCode(), 
                WidgetType.Picture_Christmas_Tree_22.getCode() -> {
                    PictureWidgetProvider(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_DesktopAudio_22.getCode(),
                WidgetType.Creativity_DesktopAudio_42.getCode() -> {
                    DesktopAudioAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_FlyingSpaceman_22.getCode() -> {
                    CreativityFlyingSpacemanAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_FerrisWheel_22.getCode() -> {
                    CreativityFerrisWheelAdapter(widgetId.appWidgetId, data)
                }
                // Unlike most families here, the two AirConditioner sizes are split across two
                // adapter classes, one per code.
                WidgetType.Creativity_AirConditioner_22.getCode() -> {
                    AirConditionerSmallAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Creativity_AirConditioner_42.getCode() -> {
                    AirConditionerWideAdapter(widgetId.appWidgetId, data)
                }
                // The largest group: carousel, couple, framed-photo, holiday and most Christmas
                // picture codes, in both 22 and 44 sizes, all render through
                // PictureCarouselWidget.
                WidgetType.Picture_Carousel_Normal_22.getCode(),
                WidgetType.Picture_Carousel_Normal_42.getCode(),
                WidgetType.Picture_Carousel_Normal_44.getCode(),
                WidgetType.Picture_Loving_Couple_22.getCode(),
                WidgetType.Picture_Loving_Couple_44.getCode(),
                WidgetType.Picture_Polaroid_44.getCode(),
                WidgetType.Picture_Film_44.getCode(),
                WidgetType.Picture_Simple_Tv_44.getCode(),
                WidgetType.Picture_MidAutumn_Day_44.getCode(),
                WidgetType.Picture_National_Day_44.getCode(),
                WidgetType.Picture_Christmas_Cartoon_Old_Man_22.getCode(),
                WidgetType.Picture_Christmas_Cartoon_Old_Man_44.getCode(),
                WidgetType.Picture_Christmas_Tassel_22.getCode(),
                WidgetType.Picture_Christmas_Tassel_44.getCode(),
                WidgetType.Picture_Christmas_Cute_22.getCode(),
                WidgetType.Picture_Christmas_Cute_44.getCode(),
                WidgetType.Picture_Christmas_Boy_22.getCode(),
                WidgetType.Picture_Christmas_Boy_44.getCode(),
                WidgetType.Picture_Christmas_Photos_Frame_22.getCode(),
                WidgetType.Picture_Christmas_Photos_Frame_44.getCode()-> {
                    PictureCarouselWidget(widgetId.appWidgetId, data)
                }
                // The Wall, Shake_Avatar, Vertail_Album and Scroll picture codes each have a
                // dedicated adapter instead of joining the carousel group above.
                WidgetType.Picture_Wall_Simple_42.getCode() -> {
                    PictureWallAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Picture_Shake_Avatar_22.getCode() -> {
                    PictureShakeAvatarAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Picture_Vertail_Album_44.getCode() -> {
                    VerticalAlbumAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Picture_Scroll_42.getCode() -> {
                    ScrollPictureAdapter(widgetId.appWidgetId, data)
                }
                // The Love, Cute_Rabbit and Birthday memorial codes share MemorialAdapter across
                // their 22 and 42 sizes.
                WidgetType.Memorial_Love_22.getCode(),
                WidgetType.Memorial_Love_42.getCode(),
                WidgetType.Memorial_Cute_Rabbit_22.getCode(),
                WidgetType.Memorial_Cute_Rabbit_42.getCode(),
                WidgetType.Memorial_Birthday_42.getCode() -> {
                    MemorialAdapter(widgetId.appWidgetId, data)
                }
                // Each Super_ code from here down maps to its own adapter, one branch per code,
                // and only in the 46 size.
                WidgetType.Super_Robot_46.getCode() -> {
                    SuperRobotAdapter(widgetId.appWidgetId, data)
                }
                // Super_Weiniwu_46 is sent to CountdownWidget, a class name that does not follow
                // the Super naming of its neighbours, so a search by code name will not find it.
                WidgetType.Super_Weiniwu_46.getCode() -> {
                    CountdownWidget(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Colorful_46.getCode() -> {
                    SuperColorfulAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Mianchaodahai_46.getCode() -> {
                    SuperMianchaodahaiAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Cartoonbear_46.getCode() -> {
                    SuperCartoonbearAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Yangyangyang_46.getCode() -> {
                    SuperYangyangyangAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Caihui_46.getCode() -> {
                    SuperCaihuiAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Taikongren_46.getCode() -> {
                    SuperTaikongrenAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_iOS_46.getCode() -> {
                    SuperIosWidget(widgetId.appWidgetId, data)
                }
                WidgetType.Super_QuasiObject_46.getCode() -> {
                    SuperQuasiObjectAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Kulomi_46.getCode() -> {
                    KuLomiWidgetProvider(widgetId.appWidgetId, data)
                }
                WidgetType.Super_ComicStyle_46.getCode() -> {
                    SuperComicStyleAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Marquee_46.getCode() -> {
                    SuperMarqueeAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_iOS_QuasiObject_46.getCode() -> {
                    SuperIosQuasiObjectAdapter(widgetId.appWidgetId, data)
                }
                // Super_Smart_Purple_46 likewise maps to SmartWeatherWidget rather than a
                // Super-named adapter.
                WidgetType.Super_Smart_Purple_46.getCode() -> {
                    SmartWeatherWidget(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Gossip_46.getCode() -> {
                    SuperGossipAdapter(widgetId.appWidgetId, data)
                }
                WidgetType.Super_Simple_MoonNight_46.getCode() -> {
                    SuperMoonNightAdapter(widgetId.appWidgetId, data)
                }
                else -> {
                    // Any code not matched above, including an unknown or newly added type, falls
                    // back to DefaultLayoutWidget instead of throwing. A missing branch therefore
                    // shows up as the default layout, not as an error.
                    DefaultLayoutWidget(widgetId.appWidgetId, data)
                }
            }
        }
    }
}
