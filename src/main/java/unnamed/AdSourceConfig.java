package unnamed;

public class AdSourceConfig {
    public static class StrategyEntry {
    }
}
