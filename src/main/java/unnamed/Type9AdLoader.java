package unnamed;

public class Type9AdLoader {
}
