package unnamed;

public class KsAdType9Loader {
}
