/*
 * Holds the new-user VIP bean in memory and saves a shown flag in SPUtils. After a process restart
 * the bean is gone, but the flag stays.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean

/**
 * 新人 VIP 活动：活动信息与弹窗是否已展示
 */
object VipManager {
    private val shownKey = StringCrypto.decode("")
    private var newPeopleVipBean: NewPeopleVipBean? = null

    fun getNewPeopleVipBean(): NewPeopleVipBean? = newPeopleVipBean

    /** 领取完成后活动信息只用一次 */
    fun consumeBean() {
        // Later getNewPeopleVipBean calls return null until markShown runs again.
        newPeopleVipBean = null
    }

    /** 新人 VIP 弹窗展示时记下它的活动信息，领取完成的弹窗 (GainNewBoyVipDialog) 再读 */
    fun markShown(bean: NewPeopleVipBean) {
        newPeopleVipBean = bean
        SPUtils.getInstance().put(shownKey, true)
    }
}
