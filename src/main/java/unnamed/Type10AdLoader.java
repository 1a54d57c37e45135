package unnamed;

public class Type10AdLoader {
}
