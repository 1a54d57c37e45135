package unnamed;

public class KsAdType10Loader {
}
