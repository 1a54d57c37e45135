// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl, not served): a popup that fills the screen. Its
// create hook is also called bindListeners and bindViews.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {

    protected open fun bindListeners() {}
    protected open fun bindViews() {}

    override fun runCreateHooks() {
        super.runCreateHooks()
        bindListeners(); bindViews()
    }

    override fun placeContent(params: LayoutParams) {
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
    }
}
