package unnamed;

public class BaseAdEventListener {
}
