/*
 * Receives the result of loading a position config: a failure code and message, or the config
 * bean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface LoadCallback2 {

    void onFailure(int code, String msg);

    void onConfigLoaded(PositionConfigBean configBean);

}
