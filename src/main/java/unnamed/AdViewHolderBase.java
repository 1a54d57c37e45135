package unnamed;

public class AdViewHolderBase {
}
