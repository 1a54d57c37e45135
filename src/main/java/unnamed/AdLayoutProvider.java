package unnamed;

public class AdLayoutProvider {
}
