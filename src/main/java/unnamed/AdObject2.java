package unnamed;

public class AdObject2<T> {
}
