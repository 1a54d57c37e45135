package unnamed;

import android.app.Activity;

/** 广告展示服务（由 ServiceLocator 提供） */
public interface AdLoader2 {
    void show(Activity activity, boolean autoDismiss, Callback4 listener);
}
