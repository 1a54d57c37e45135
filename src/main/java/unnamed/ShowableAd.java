package unnamed;

public class ShowableAd {
}
