/*
 * Hosts a single NatureMagicItemFragment inside flContainer, built for a CategoryBean whose code
 * comes from StringCrypto.decode. The view comes from inflateBinding, and initData puts the child
 * fragment in place.
 */
package com.prirara.mfmmbz.nature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.MagicmmFragmentInteractBinding
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.nature.NatureMagicItemFragment
import unnamed.StringCrypto

class MagicMMInteractFragment:BaseVBFragment<MagicmmFragmentInteractBinding, ViewModel>() {


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MagicmmFragmentInteractBinding {
        return MagicmmFragmentInteractBinding.inflate(inflater,container,false)
    }

    override fun initData() {
        val xf = NatureMagicItemFragment
            .newInstance(CategoryBean().apply {
                code = StringCrypto.decode("")
            } )

        // Using replace means a repeated initData still leaves just one child in the container.
        childFragmentManager.beginTransaction()
            .replace(com.prirara.mfmmbz.R.id.flContainer, xf)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
