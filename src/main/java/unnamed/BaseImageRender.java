package unnamed;

public class BaseImageRender {
}
