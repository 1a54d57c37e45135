package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告记录：配置下发的产品、广告位与广告源 id，以及各条记录（写进日志）。
 */
public class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private static final String TAG = StringDecoder.decode("");

    private final List<String> ids = Collections.synchronizedList(new ArrayList<>());
    private volatile int prodId;
    private volatile int posId;
    private volatile int sourceId;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void logRecord(String category, String key, String value, int code, String extra) {
        AdLogger.info(TAG, category + key + value + code + extra);
    }

    public void logTriple(String category, String key, String value) {
        AdLogger.info(TAG, category + key + value);
    }

    /** 记下配置下发的 id */
    public void logIds(int prodId, int posId, int sourceId, List<String> idList) {
        this.prodId = prodId;
        this.posId = posId;
        this.sourceId = sourceId;
        ids.clear();
        if (idList != null) {
            ids.addAll(idList);
        }
    }

    /** 查一条记录的状态：id 在下发名单里为 1，否则为 0 */
    public int queryStatus(String category, String key, String id, boolean checkProd, boolean checkPos) {
        if (checkProd && prodId == 0 || checkPos && posId == 0) {
            return 0;
        }
        return id != null && ids.contains(id) ? 1 : 0;
    }
}
