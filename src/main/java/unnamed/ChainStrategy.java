package unnamed;

public interface ChainStrategy {
}
