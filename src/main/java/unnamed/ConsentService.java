package unnamed;

/** 授权检查服务在 ServiceLocator 中的类型 */
public interface ConsentService extends ConsentChecker {
}
