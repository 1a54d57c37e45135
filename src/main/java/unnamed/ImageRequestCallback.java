package unnamed;

public class ImageRequestCallback {
}
