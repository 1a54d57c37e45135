package unnamed;

public class Type4AdLoader {
}
