package unnamed;

public class Type18AdLoader {
}
