/*
 * Adds nothing to AdEventListener2 and only passes both constructor arguments through.
 */
package unnamed;

import java.util.List;

/**
 * 百度信息流广告展示后挂到广告对象上的事件监听（同 {@link AdEventListener2}）。
 */
public class AdEventListener5 extends AdEventListener2 {

    public AdEventListener5(AdListener5 listener, List<AdListener5> listeners) {
        super(listener, listeners);
    }
}
