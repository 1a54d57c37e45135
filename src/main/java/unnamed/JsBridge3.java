package unnamed;

/**
 * WebViewHolder 持有的 JS 桥。
 */
public class JsBridge3 {
}
