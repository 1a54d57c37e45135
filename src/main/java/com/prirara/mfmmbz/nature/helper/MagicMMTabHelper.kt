/*
 * Registered with ARouter under "/app/NatureTabHelper", it builds the tab list each time getTabs
 * is called. The list holds four FragmentState entries in a fixed order: dynamic wallpaper,
 * interact, theme, then mine. Each entry gets a new fragment, a tag from StringCrypto.decode, and
 * two mipmap resource ids stored in retryCount and requestCode. init is empty, so nothing has to
 * run before getTabs.
 */
package com.prirara.mfmmbz.nature.helper

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirara.mfmmbz.R
import com.prirara.mfmmbz.nature.MagicMMDynamicWallpaperFragment
import com.prirara.mfmmbz.nature.MagicMMInteractFragment
import com.prirara.mfmmbz.nature.MagicMMMineFragment
import com.prirara.mfmmbz.nature.MagicMMThemeFragment
import com.dalritro.pipi.route.service.INatureTabHelper
import unnamed.FragmentState
import unnamed.StringCrypto

@Route(path = "/app/NatureTabHelper")
class MagicMMTabHelper: INatureTabHelper {
    override fun init(context: Context?) {

    }

    /**
     * A new list and new fragment instances are made on every call, so two calls never share
     * fragments.
     */
    override fun getTabs(): ArrayList<FragmentState> {
        val fragments = ArrayList<FragmentState>()
        val fragment1 = FragmentState()
        fragment1.tag = StringCrypto.decode("")
        fragment1.fragment = MagicMMDynamicWallpaperFragment()
        // Each tab uses its own pair of mipmap ids in these two fields; the other three entries
        // follow the same pattern.
        fragment1.retryCount = R.mipmap.wi4pyg
        fragment1.requestCode = R.mipmap.wi4pjf
        fragments.add(fragment1)

        val fragment2 = FragmentState()
        fragment2.tag = StringCrypto.decode("")
        fragment2.fragment = MagicMMInteractFragment()
        fragment2.retryCount = R.mipmap.wi4pn2
        fragment2.requestCode = R.mipmap.wi4puf
        fragments.add(fragment2)

        val fragment4 = FragmentState()
        fragment4.tag = StringCrypto.decode("")
        fragment4.fragment = MagicMMThemeFragment()
        fragment4.retryCount = R.mipmap.wi4px_
        fragment4.requestCode =  R.mipmap.wi4p4p
        fragments.add(fragment4)

        // This last entry closes the list at four items, and the returned order is the order of
        // the add calls.
        val fragment5 = FragmentState()
        fragment5.tag =  StringCrypto.decode("")
        fragment5.fragment =  MagicMMMineFragment()
        fragment5.retryCount = R.mipmap.wi4p9r
        fragment5.requestCode = R.mipmap.wi4phs
        fragments.add(fragment5)

        return fragments
    }

}
