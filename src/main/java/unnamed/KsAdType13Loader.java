package unnamed;

public class KsAdType13Loader {
}
