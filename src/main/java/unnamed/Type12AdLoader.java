package unnamed;

public class Type12AdLoader {
}
