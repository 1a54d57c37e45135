package unnamed;

public abstract class AdViewHolderBase implements AdViewDelegate {
}
