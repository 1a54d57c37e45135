package unnamed

import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean

/** The user's age and gender choices from the server. */
interface UserInfoView : BaseView {
    fun setUserInfo(bean: UserInfoBean)

    fun loadUserInfo() {}

    fun clearUserInfo(len: Int) {}
}
