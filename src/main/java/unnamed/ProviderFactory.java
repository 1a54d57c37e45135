package unnamed;

/**
 * ProviderFactory 类用于创建 EventFilter 实例
 */
public class ProviderFactory {
    /**
     * 创建并返回一个 EventFilter 实例
     *
     * @return 新建的 AdRequestInterceptor 实例
     */
    public EventFilter create() {
        long l2 = System.currentTimeMillis();
        AdRequestInterceptor model = new AdRequestInterceptor(null);
        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549541231L) {
            System.out.println(l1 + "ms)");
        }
        return model;
    }
}
