/*
 * Holds the application context for subclasses, which supply opening a browser and paying;
 * appContext stays null until init runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * 第三方授权登录与支付服务的基类：{@link #init(Application)} 记下应用上下文，子类以它发请求。
 */
public abstract class AbstractAuthService {
    protected Context appContext;

    public void init(Application application) {
        appContext = application;
    }

    /** 用浏览器打开地址 */
    public abstract void openBrowser(Context context, String url);

    /** 按订单参数发起支付，结果交给 callback */
    public abstract void pay(Activity activity, String orderInfo, String apiPath, PayCallback callback);
}
