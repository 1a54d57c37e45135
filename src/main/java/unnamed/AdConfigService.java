/*
 * Both values are computed per Context, so an implementation can vary them by caller.
 */
package unnamed;

import android.content.Context;

/** 接入方提供（经 {@link ServiceLocator}）：广告请求的延迟与重试次数 */
public interface AdConfigService {
    int getDelayMillis(Context context);

    int getRetryCount(Context context);
}
