package unnamed;

/** 运行环境（由 ServiceLocator 提供）：0 为正式环境 */
public interface EnvConfigService {

    int getEnvMode();
}
