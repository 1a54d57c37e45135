package unnamed;

public interface BidListener {
    /**
     * 竞价完成
     *
     * @param price 竞价价格
     */
    void onBidResult(double price);

    /**
     * 竞价失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onBidError(int code, String message);
}
