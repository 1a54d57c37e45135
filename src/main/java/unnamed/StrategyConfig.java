package unnamed;

public class StrategyConfig {
}
