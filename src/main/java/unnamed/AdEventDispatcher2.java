package unnamed;

public class AdEventDispatcher2 {
}
