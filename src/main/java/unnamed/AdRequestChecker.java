package unnamed;

public class AdRequestChecker {
}
