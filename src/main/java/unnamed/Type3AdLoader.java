package unnamed;

public class Type3AdLoader {
}
