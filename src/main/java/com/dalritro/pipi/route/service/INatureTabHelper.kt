package com.dalritro.pipi.route.service

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.FragmentState

/** Gives the main page's tabs of a "nature" flavour of the app (found by ARouter). */
interface INatureTabHelper : IProvider {
    fun getTabs(): ArrayList<FragmentState>
}
