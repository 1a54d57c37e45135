package unnamed;

public class Type14AdLoader {
}
