/*
 * Observable that delivers on every call, with static shortcuts to NetHelper.with.
 */
package unnamed;

import android.content.Context;

import java.util.Observable;

/**
 * 广告链的事件源：每次通知都送达所有观察者。
 */
public class AdObservable extends Observable {

    /** 通知地址的请求（同 {@link NetHelper#with}），竞价的上报用它 */
    public static NetHelper create(Context context) {
        return NetHelper.with(context);
    }

    /** 同 create */
    public static NetHelper of(Context context) {
        return NetHelper.with(context);
    }

    @Override
    public void notifyObservers(Object event) {
        // java.util.Observable skips notifying unless the changed flag is set, and clears it
        // afterwards, so the flag must be set on every call.
        setChanged();
        super.notifyObservers(event);
    }
}
