package unnamed;

public class Type8AdLoader {
}
