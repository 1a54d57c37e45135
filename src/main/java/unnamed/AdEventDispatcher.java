package unnamed;

public class AdEventDispatcher {
}
