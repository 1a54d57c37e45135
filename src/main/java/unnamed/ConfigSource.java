/*
 * Declares a source that supplies configuration as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 配置数据来源接口
 */
public interface ConfigSource {
    JSONObject getConfig();
}
