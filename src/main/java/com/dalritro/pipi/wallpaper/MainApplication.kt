/*
 * Application entry point that sets up global services before any screen runs. attachBaseContext
 * fills TextRes in every process. onCreate logs a start tag, enables debug logging and stores the
 * singleton. It then calls initOnMainProcess, which does the remaining setup only in the main
 * process, in a fixed order: network and analytics first, routing and refresh styles last. Two
 * static handles exist: instance is set in every process, and instanceOrNull is set only in the
 * main process partway through startup.
 */
package com.dalritro.pipi.wallpaper

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.AnalyticsManager
import unnamed.AdActivityTracker
import unnamed.AppConfig
import unnamed.AppHelper
import unnamed.CrashReporter
import unnamed.DecorateManager
import unnamed.DeviceSettings
import unnamed.FeatureToggle
import unnamed.HeaderConfig
import unnamed.JPushHelper
import unnamed.Logger
import unnamed.NetworkConfig
import unnamed.PetManager
import unnamed.StringDecoder
import unnamed.TextRes
import unnamed.UserStatusManager
import unnamed.WidgetManager

class MainApplication : Application() {

    companion object {
        /** 全局单例 */
        lateinit var instance: MainApplication

        /**
         * Null in non-main processes and until initOnMainProcess reaches its assignment, so
         * callers of getInstanceOrNull must handle null.
         */
        private var instanceOrNull: MainApplication? = null

        fun setInstanceOrNull(application: MainApplication?) {
            instanceOrNull = application
        }

        fun getInstanceOrNull(): MainApplication? {
            return instanceOrNull
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs here rather than in onCreate so TextRes is filled before onCreate and before the
        // main-process check.
        configureMainActivity()
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logTag(StringDecoder.decode("") + System.currentTimeMillis())
        if (AppConfig.isDebug()) {
            Logger.setDebugEnabled(true)
        }
        // Must come before initOnMainProcess, because initNetworkConfig passes instance to
        // AppConfig.init, and reading the lateinit earlier would throw
        // UninitializedPropertyAccessException.
        instance = this
        initOnMainProcess()
    }


    private fun initOnMainProcess() {
        // Secondary processes, whose name differs from the package name, skip everything below.
        if (AppHelper.getProcessName(this) != packageName) return
        // AppConfig receives its config before NetConfigHelper.init, which itself reads
        // AppConfig.isDebug().
        initNetworkConfig()
        NetConfigHelper.init(this)
        AnalyticsManager.init(this)
        MainActivityAdManage.getSkipNextAd()
        JPushHelper.stopPush(this)
        FeatureToggle.initFeatures()
        CrashReporter.start()

        // Assigned only after the network, analytics and crash-reporting steps above have run.
        instanceOrNull = this
        registerActivityLifecycleCallbacks(AdActivityTracker)


        initHeaders()
        DownloadHelper.init(this)
        ChargeManager.init(this)
        DecorateManager.startDecorateService(this)
        TextLockManager.rebindIfEnabled(this)
        WidgetManager.init(this)
        MyAppWidgetHelper.init(this)
        PetManager.init(this)
        DesktopIslandManager.attachApplication(this)

        initAdConfig() // AdConfig 初始化
        initArouter() // Arouter初始化
        // Checked once at startup; unlike the header provider, a session that becomes valid later
        // does not trigger this.
        if (FeatureToggle.isSessionValid()) {
            NewAppWidgetManager.initialize(applicationContext)
        }
        initSmartRefresh()
    }

    private fun initAdConfig() {
        // Only debug builds register the callback; both answers are read from FeatureToggle each
        // time they are asked.
        if (AppConfig.isDebug()) {
            DeviceSettings.setAdCallback(object : DeviceSettings.Listener {
                override fun shouldUpload(): Boolean = FeatureToggle.isUploadEnabled()
                override fun shouldLog(): Boolean = FeatureToggle.isSessionValid()
            })
        }
    }

    private fun initHeaders() {
        HeaderConfig.setProvider(object : HeaderConfig.Provider {
            // Evaluated on each call, so headers switch between the report JSON and null as the
            // session's validity changes.
            override fun getHeaders(): JSONObject? {
                return if (FeatureToggle.isSessionValid()) {
                    UserStatusManager.buildReportJson()
                } else {
                    null
                }
            }
        })
    }

    /**
     * Registered globally, so every SmartRefreshLayout created afterwards gets these unless it
     * sets its own.
     */
    private fun initSmartRefresh() {
        // 全局设置统一的 Header 样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(this)
        }

        // 全局设置统一的 Footer 样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(this)
        }
    }

    private fun initNetworkConfig() {
        val config = NetworkConfig.Builder()
            .setPlatform(1)
            .setBaseUrl(StringDecoder.decode(""))
            .setAppKey("")
            .setChannel(StringDecoder.decode(""))
            .setSecret("")
            .build()
        AppConfig.init(instance, config)
    }

    /**
     * canonicalName is null only for local or anonymous classes, so the decoded fallback is used
     * only in that case, and MainActivity is neither.
     */
    private fun configureMainActivity() {
        // 禁用启动页
        TextRes.setEnableSplash(false)

        // 主启动 Activity 类名
        TextRes.setMainActivityName(MainActivity::class.java.canonicalName ?: StringDecoder.decode(""))

        // 其余文案与参数配置
        TextRes.setA(StringDecoder.decode(""))
        TextRes.setB(163)
        TextRes.setC(StringDecoder.decode(""))
        TextRes.setD(StringDecoder.decode(""))
        TextRes.setE(StringDecoder.decode(""))
        TextRes.setF("")
        TextRes.setG("")
        TextRes.setH("")
        TextRes.setI("")
        TextRes.setJ("")
        TextRes.setK("")
        TextRes.setL(StringDecoder.decode(""))
        TextRes.setM(StringDecoder.decode(""))
        TextRes.setN("")
        TextRes.setO(StringDecoder.decode(""))
        TextRes.setP(StringDecoder.decode(""))
        TextRes.setQ(StringDecoder.decode(""))
        TextRes.setR(StringDecoder.decode(""))
        TextRes.setS(StringDecoder.decode(""))
    }

    private fun initArouter() {
        // Debug switches are turned on before ARouter.init so they take effect during
        // initialization.
        if (AppConfig.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        ARouter.init(this)
    }
}
