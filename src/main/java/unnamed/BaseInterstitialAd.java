package unnamed;

public class BaseInterstitialAd {
}
