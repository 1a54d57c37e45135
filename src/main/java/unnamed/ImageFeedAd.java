package unnamed;

public class ImageFeedAd {
}
