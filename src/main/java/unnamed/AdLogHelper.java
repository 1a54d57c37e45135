package unnamed;

public class AdLogHelper {
}
