package unnamed;

/**
 * 一个广告位请求的竞价分档结果：把按价格查到的策略档位记到请求的日志里。
 */
public class PositionDataHolder {
    private final AdRequestManager request;

    public PositionDataHolder(AdRequestManager request) {
        this.request = request;
    }

    public void dispatchRequest(EntryFinder.Entry entry) {
        if (request != null && entry != null) {
            request.appendLog(StringDecoder.decode("") + entry.describe());
        }
    }
}
