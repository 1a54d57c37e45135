package unnamed;

public class AdEventListener5 {
}
