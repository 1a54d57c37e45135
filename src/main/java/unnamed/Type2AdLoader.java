package unnamed;

public class Type2AdLoader {
}
