package unnamed;

public class EnvConfigService {
}
