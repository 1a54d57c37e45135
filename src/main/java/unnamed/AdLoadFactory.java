package unnamed;

/**
 * 广告链上的一种节点。
 */
public interface AdLoadFactory {
}
