package unnamed;

public class KsAdType11Loader {
}
