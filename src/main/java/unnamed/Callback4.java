package unnamed;

/** 广告展示的回调 */
public interface Callback4 {
}
