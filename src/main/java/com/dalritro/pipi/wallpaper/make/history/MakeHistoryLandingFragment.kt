/*
 * Lists landing items inside the history screen and loads pages only once a landing entry is
 * known. If none is selected, lazyLoad asks the presenter for the spotlight entry; showLanding
 * stores that entry and loads the current page. onDataLoaded then stamps the entry's elementGroup
 * onto every loaded item before passing the list to the base fragment.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.util.Log
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import unnamed.LandingActivityContract
import unnamed.StringCrypto.decode

/**
 * 描述 :制作历史中的落地页列表
 */
class MakeHistoryLandingFragment : LandingItemFragment(),LandingActivityContract {

    private var selectedBean: LandingBean?=null

    override fun initViewsOnce() {
        super.initViewsOnce()
        // Registers this fragment as the presenter's view so its results can come back through
        // showLanding and onDataLoaded.
        presenter.attachView(this)
    }

    override fun onDataLoaded(data: ArrayList<LandingBean>) {
        Log.e(decode(""),decode(""))
        //修改一下分组信息
        val subList = mutableListOf<LandingBean>()
        for (bean in data){
            // Relies on showLanding having set selectedBean before any page data arrives;
            // otherwise !! throws.
            bean.elementGroup = selectedBean!!.elementGroup
            subList.add(bean)
        }
        Log.e(decode(""),decode(""))
        super<LandingItemFragment>.onDataLoaded(ArrayList(subList))
    }

    override fun showLanding(bean: LandingBean) {
        this.selectedBean = bean
        presenter.loadPage(page)
    }

    override fun lazyLoad() {
        if (null != selectedBean) {
            presenter.loadPage(page)
        } else {
            presenter.requestLandingSpotlight()
        }
    }

}
