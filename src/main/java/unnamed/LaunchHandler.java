package unnamed;

import android.content.Context;

/**
 * 按一段 JSON 打开页面的处理链：本环处理了就停，否则交给下一环。
 */
public abstract class LaunchHandler {
    private LaunchHandler next;

    public void setNext(LaunchHandler next) {
        this.next = next;
    }

    public boolean handle(Context context, String data) {
        if (process(context, data)) {
            return true;
        }
        return next != null && next.handle(context, data);
    }

    /** 本环处理这段数据；处理了返回 true */
    public abstract boolean process(Context context, String data);
}
