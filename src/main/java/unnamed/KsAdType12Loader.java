package unnamed;

public class KsAdType12Loader {
}
