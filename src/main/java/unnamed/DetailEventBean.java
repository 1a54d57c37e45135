package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;

/**
 * 详情页与埋点用到的内容信息：内容 ID、是否 VIP 内容（1 为 VIP）、作者
 */
public interface DetailEventBean {
    String getExecId();

    int getExecVipFeatures();

    default AuthorBean getExecAuthorPhoto() {
        return null;
    }
}
