package unnamed;

/** 按策略 id 开一条加载通道 */
public interface AdSource {
    Channel request(String strategyId);
}
