/*
 * Base fragment that inflates getLayoutId and splits setup into once-only hooks and every-view
 * hooks. On the first view, onViewCreated runs initViewsOnce, initListeners, initData,
 * loadDataOnce and lazyLoad. Because isViewCreated is only ever set to true, later recreated views
 * only get initListeners and initData. The view cache is cleared in onDestroyView so it never
 * holds views of a destroyed view tree.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringCrypto

// 通过抽象类提供模板方法
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    var isPageVisible = false

    var isViewCreated = false
    // 使用Map缓存View实例
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to the
        // container.
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 仅在初始化时执行一次View初始化
        if (!isViewCreated) {
            initViewsOnce()
        }

        // 每次View创建时设置监听
        initListeners()
        initData()

        if (!isViewCreated) {
            loadDataOnce()
            lazyLoad()
        }
        isViewCreated = true
    }

    /**
     * 仅首次创建View时调用
     */
    open fun initViewsOnce() {}

    open fun initViews() {}

    open fun initData() {}

    /**
     * 仅首次加载数据时触发
     */
    open fun loadDataOnce() {}

    /**
     * 仅首次创建View时调用
     */
    open fun lazyLoad() {}

    open fun onPageVisible() {}

    open fun initListeners() {}

    /**
     * 日志打印
     */
    open fun logFragmentName() = Tag.logTag(StringCrypto.decrypt("") + javaClass.simpleName)

    /**
     * 获取缓存View
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            val rootView = view 
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (rootView == null) return null
            else{
                rootView.findViewById(id) ?: return null
            }
        }
    }

    /**
     * 释放引用
     */
    open fun clearViewCache() {
        viewCache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
