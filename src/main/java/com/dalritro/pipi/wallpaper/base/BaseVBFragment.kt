/*
 * Gives fragments a shared lifecycle: onCreateView gets the subclass's ViewBinding and stores it
 * in binding, then onViewCreated runs initData followed by initListener, so both can use binding.
 * The main ViewModel is resolved lazily from the second generic argument. Other ViewModels come
 * from fragment- or activity-scoped providers built on first use. findViewById results are cached
 * until the view is destroyed.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding + ViewModel 的基础 Fragment，缓存 findViewById 结果。
 */
abstract class BaseVBFragment<VB : ViewBinding, VM : androidx.lifecycle.ViewModel> : Fragment(), View.OnClickListener {

    lateinit var binding: VB

    private var fragmentProvider: ViewModelProvider? = null
    private var activityProvider: ViewModelProvider? = null

    // 从泛型父类的第二个类型参数解析出 ViewModel 类型
    val viewModel: VM by lazy {
        // The concrete subclass must extend this class directly with real type arguments;
        // otherwise genericSuperclass is not a ParameterizedType and the cast throws.
        val vm = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val cls = vm as Class<VM>
        // NewInstanceFactory creates the model by reflection, so VM needs a public no-argument
        // constructor; the model is scoped to this fragment.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(cls)
    }

    abstract fun initData()
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    open fun initListener() {
        // no op
    }

    open fun <T : androidx.lifecycle.ViewModel> getActivityViewModel(cls: Class<T>): T {
        return (activityProvider ?: ViewModelProvider(requireActivity()).also { activityProvider = it }).get(cls)
    }

    open fun <T : androidx.lifecycle.ViewModel> getFragmentViewModel(cls: Class<T>): T {
        return (fragmentProvider ?: ViewModelProvider(this).also { fragmentProvider = it }).get(cls)
    }

    open fun isStatusBarEnabled(): Boolean = true

    override fun onClick(v: View?) {
        // no op, 可在子类覆写
    }

    /* ---------------- 缓存 findViewById 结果 ---------------- */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> findCachedView(viewId: Int): T? {
        // getOrPut stores only non-null results, so an id that was not found is looked up again on
        // the next call.
        return viewCache.getOrPut(viewId) {
            view?.findViewById<View>(viewId)
        } as? T
    }

    protected fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
