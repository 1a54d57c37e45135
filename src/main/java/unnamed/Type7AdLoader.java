package unnamed;

public class Type7AdLoader {
}
