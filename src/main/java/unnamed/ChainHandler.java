/*
 * Declares one link of a handler chain that answers whether a key is allowed.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链处理器接口
 */
public interface ChainHandler {

    boolean isAllowed(Context context, String key);

    void setNext(ChainHandler next);

    ChainHandler getNext();
}
