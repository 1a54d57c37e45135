package unnamed;

/**
 * 工具类
 */
public final class Utils2 {

    /**
     * 私有构造方法
     */
    private Utils2() {

    }
}
