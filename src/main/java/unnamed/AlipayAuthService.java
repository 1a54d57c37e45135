package unnamed;

import android.app.Activity;

/** 支付宝授权登录服务（由 ServiceLocator 提供）：show 发起登录，结果交给 AlipayAuthCallback */
public interface AlipayAuthService {
    void show(Activity activity, boolean autoDismiss, AlipayAuthCallback listener);
}
