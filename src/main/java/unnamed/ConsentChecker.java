/*
 * Service interface whose one method, reset, takes a Context.
 */
package unnamed;

import android.content.Context;

/** 用户授权状态的检查服务 */
public interface ConsentChecker {
    void reset(Context context);
}
