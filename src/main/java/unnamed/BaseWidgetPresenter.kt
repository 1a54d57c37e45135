/*
 * Holds one widget's settings and its lazily inflated root view, and leaves the type code, the
 * layout for each type, the edit configs and the lifecycle and weather hooks to subclasses.
 * createView inflates the layout that getLayoutIdForType picks for the settings' code, then caches
 * it. rootView, getView and getRootView throw until createView or setRootView has stored a view.
 * loadWeather uses that view's context, so it must run after view creation. A flag stops
 * overlapping fetches, and each result goes to onWeatherFetched.
 */
package unnamed

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

abstract class BaseWidgetPresenter(val widgetSettings: WidgetInfo) : WidgetEditCallback {

    private var rootViewOrNull: View? = null

    /**
     * Wraps the nullable backing field. The JvmName annotations rename its accessors so they don't
     * clash on the JVM with the explicit getRootView and setRootView functions.
     */
    var rootView: View
        @JvmName("requireRootView") get() = getRootView()
        @JvmName("assignRootView") set(value) = setRootView(value)

    private var scene: WidgetProviderScene? = null

    /**
     * Set by loadWeather before a fetch starts and cleared in its callback, so a second call made
     * meanwhile returns at once.
     */
    private var loadingWeather = false

    abstract fun getWidgetTypeCode(): String

    fun getWidgetSettingsWithCode(): WidgetInfo{
        // Overwrites group on the shared settings object and returns that same instance, not a
        // copy.
        widgetSettings.group = getWidgetTypeCode()
        return widgetSettings
    }

    open fun isSupportedType(code: String): Boolean = false

    abstract fun getLayoutIdForType(code: String): Int

    open fun getLayoutResId(): Int = 1

    open fun getDefaultSize(): Size = Size(1, 1)

    open fun getDefaultTitle() = ""

    open fun getSupportedSizes(): List<Size> = emptyList()

    open fun getCustomAvatars(): ArrayList<CustomAvatarBean> = ArrayList()


    abstract fun onContextReady(context: Context)

    abstract fun getEditConfigs(): List<EditConfig>

    open fun onPause(){}

    open fun onResume(){}

    open fun onSave(){}

    open fun onWeatherFetched(weatherResult: WeatherFetcher.WeatherResult?) {}

    fun getScene(): WidgetProviderScene? {
        return scene
    }

    fun setScene(scene: WidgetProviderScene?) {
        this.scene = scene
    }

    @JvmName("obtainWidgetSettings")
    fun getWidgetSettings(): WidgetInfo {
        return widgetSettings
    }

    fun getView(): View {
        return getRootView()
    }

    /**
     * A second call returns the cached view even if the context or parent differ.
     */
    fun createView(context: Context, parent: ViewGroup): View {
        if (rootViewOrNull == null) {
            val layout = getLayoutIdForType(widgetSettings.code)
            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // the view itself.
            val view = LayoutInflater.from(context).inflate(layout, parent, false)
            setRootView(view)
        }
        return getRootView()
    }

    /**
     * Throws UninitializedPropertyAccessException until createView or setRootView has stored a
     * view.
     */
    fun getRootView(): View = rootViewOrNull ?: throw UninitializedPropertyAccessException("lateinit property " + StringCrypto.decode("") + " has not been initialized")

    fun setRootView(rootView: View) {
        this.rootViewOrNull = rootView
    }



    open fun getPreviewSize(): Size{
        return RatioHelper.getSize(widgetSettings.key)
    }

    fun loadWeather(location: LocationBean) {
        if(loadingWeather) return
        // Throws if no root view is set yet.
        val context = getRootView().context
        val fetcher = WeatherFetcher(context)
        loadingWeather = true
        fetcher.fetchWeather(location, getLayoutResId()) {
            // The flag is cleared before the hook runs, so onWeatherFetched may start another
            // load. A failed Result reaches the hook as null.
            loadingWeather = false
            onWeatherFetched(it.getOrNull())
        }
    }
}
