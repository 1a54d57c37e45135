/*
 * Last handler of a chain. It always returns true, so it takes every request it receives.
 */
package unnamed;

import android.content.Context;

/**
 * 处理链的末环：其余各环都没接手时，按数据里的附加项打开页面。
 */
public class DefaultLaunchHandler extends LaunchHandler {

    @Override
    public boolean process(Context context, String data) {
        LaunchHelper.launchFromJson(context, data);
        return true;
    }
}
