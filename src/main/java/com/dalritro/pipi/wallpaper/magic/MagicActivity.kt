/*
 * Category-tabbed screen built on BaseTabActivity. loadData asks a HomePresenter, which is created
 * with this activity, for categories. onCategoriesLoaded turns the returned list into tabs, and
 * both fragment factories give every category a MagicItemFragment. Each page change refreshes the
 * tab state.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.activity_magic2.*
import unnamed.FragmentCallback
import unnamed.StringCrypto

class MagicActivity : BaseTabActivity(), FragmentCallback {
    /**
     * Lazy, so the presenter is only built on first use, in loadData.
     */
    val presenter: HomePresenter by lazy { HomePresenter(this) }

    /**
     * 获取layoutid
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_magic2
    }

    /**
     * 设置title文案
     */
    override fun setTitleText() {
        super.setTitleText()
        tvTitle.text = StringCrypto.decode("")
    }

    /**
     * 加载数据，请求分类
     */
    override fun loadData() {
        presenter.requestCategories(3)
    }

    /**
     * 分页切换监听，刷新tab状态
     */
    override fun onPageSelected(position: Int) {
        refreshTabs()
    }

    /**
     * 分类加载成功，创建tab；分类不超过4个时隐藏更多按钮
     */
    override fun onCategoriesLoaded(categoriesList: ArrayList<CategoryBean>) {
        setupTabs(categoriesList)
        // Uses getCategories() after setupTabs has run. For example, 4 categories hide the icon
        // and 5 leave it alone; this code never sets it visible again.
        if (getCategories().size <= 4) {
            baseTabMoreOptionsIcon.visibility = View.GONE
        }
    }

    /**
     * 创建分类对应的子Fragment
     */
    override fun createListFragment(categoryBean: CategoryBean): BaseFragment {
        // Each call returns a new fragment for the given category.
        return MagicItemFragment(categoryBean)
    }

    /**
     * 创建分类对应的子Fragment
     */
    override fun createItemFragment(categoryBean: CategoryBean): BaseFragment {
        return MagicItemFragment(categoryBean)
    }
}
