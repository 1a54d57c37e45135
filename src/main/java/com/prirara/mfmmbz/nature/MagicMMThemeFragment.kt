/*
 * Hosts one ThemeItemFragment in flContainer and sets its tab code before the fragment is added.
 * initData builds the child and commits it through childFragmentManager, and replace swaps out any
 * fragment already in the container rather than stacking a second one.
 */
package com.prirara.mfmmbz.nature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.MagicmmFragmentThemeBinding
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.StringCrypto

class MagicMMThemeFragment : BaseVBFragment<MagicmmFragmentThemeBinding, ViewModel>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MagicmmFragmentThemeBinding {
        return MagicmmFragmentThemeBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        childFragmentManager.beginTransaction().replace(
            R.id.flContainer, ThemeItemFragment().apply {
                currentTab = ThemeTabBean().apply { code = StringCrypto.decode("") }
            }
        ).commit()
    }
}
