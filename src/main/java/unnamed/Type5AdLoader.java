package unnamed;

public class Type5AdLoader {
}
