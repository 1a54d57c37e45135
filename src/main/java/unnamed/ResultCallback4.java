package unnamed;

/**
 * Generic single-argument callback interface.
 *
 * @param <T> the type of callback argument
 */
public interface ResultCallback4<T> {
    void onResult(T result);
}
