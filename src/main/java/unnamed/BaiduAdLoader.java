package unnamed;

public class BaiduAdLoader {
}
