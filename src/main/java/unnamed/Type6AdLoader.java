package unnamed;

public class Type6AdLoader {
}
