/*
 * Base activity that creates its ViewBinding and ViewModel by reflection from the subclass's
 * generic type arguments. In onCreate it locks orientation, sets the binding root as content (this
 * first access inflates it), then calls initView, applies the status bar style and calls the
 * afterCreate hook, in that order. Every time the window gains focus it calls
 * PolicyGate.checkAndShowDialog. It also keeps an id-keyed view cache and a second, default
 * ViewModelProvider for extra view models.
 */
package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import java.lang.reflect.ParameterizedType
import unnamed.PolicyGate
import unnamed.StringCrypto

abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * Reads the first type argument of the direct superclass, so a subclass must extend this class
     * directly with concrete types or the cast fails; it looks up a method named by
     * StringCrypto.decode that takes a LayoutInflater, calls it with this activity's inflater and
     * casts the result to VB.
     */
    private val bindingLazy = lazy {
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>
        clazz.getDeclaredMethod(StringCrypto.decode(""), LayoutInflater::class.java)
            .invoke(this@BaseVBActivity, layoutInflater) as VB
    }
    val binding by bindingLazy

    /**
     * NewInstanceFactory creates the second type argument through its no-argument constructor, and
     * the instance lives in this activity's ViewModelStore.
     */
    private val viewModelLazy = lazy {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VM>

        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[vmClass]
    }
    val viewModel by viewModelLazy

    open fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * Returns true by default, which asks BarUtils for light-mode status bar icons.
     */
    open fun isLightStatusBar(): Boolean {
        return true
    }

    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isLightStatusBar())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Portrait is locked on every API level except O, and any exception from this is
            // swallowed so creation goes on.
            if (Build.VERSION.SDK_INT!= Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (_: Exception) {
        }
        setContentView(binding.root)
        initView(savedInstanceState)
        // Runs after initView, so a subclass can base its colour overrides on state that initView
        // sets up.
        applyStatusBar()
        afterCreate()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, for example when the user returns from another activity.
        if (hasFocus) {
            PolicyGate.checkAndShowDialog(this)
        }
    }


    open fun afterCreate() {

    }


    abstract fun initView(savedInstanceState: Bundle?)

    private var viewModelProvider: ViewModelProvider? = null
    /**
     * The provider is created once with the default factory and reused, so asking again for the
     * same class returns the same instance.
     */
    open fun <T : ViewModel> obtainViewModel(c: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!![c]
    }

    /*****************
     * view缓存，避免重复findViewId
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 先查缓存，未命中再调用 findViewById
    open fun findViewCached(id: Int): View? {
        // Misses aren't cached, and entries stay until clearViewCache is called.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    open fun clearViewCache() {
        viewCache.clear()
    }


}
