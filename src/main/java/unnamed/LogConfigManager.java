package unnamed;

import com.talratra.guang.base.log.LogConfigE;

/** SDK 当前的日志配置 */
public class LogConfigManager {

    private static final LogConfigManager INSTANCE = new LogConfigManager();

    private LogConfigE[] logConfigs = new LogConfigE[0];

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public void setLogConfigs(LogConfigE[] configs) {
        logConfigs = configs == null ? new LogConfigE[0] : configs;
    }
}
