package unnamed;

public class Type13AdLoader {
}
