package unnamed;

public class Type15AdLoader {
}
