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
        newPeopleVipBean = null
    }

    fun markShown() {
        SPUtils.getInstance().put(shownKey, true)
    }
}
