// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core, not served): a popup in the middle of the screen,
// no wider than getMaxWidth(). Its create hook is also called setupViews, bindViews and setListeners.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class CenterPopupView(context: Context) : BasePopupView(context) {

    protected open fun setupViews() {}
    protected open fun bindViews() {}
    protected open fun setListeners() {}

    override fun runCreateHooks() {
        super.runCreateHooks()
        setupViews(); bindViews(); setListeners()
    }

    override fun placeContent(params: LayoutParams) {
        params.gravity = Gravity.CENTER
        val max = getMaxWidth()
        if (max > 0 && (params.width == LayoutParams.MATCH_PARENT || params.width > max)) params.width = max
    }
}
