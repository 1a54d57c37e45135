/*
 * Wraps Arrays.asList, so the list is fixed-size and writes reach the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    //将数组转换为List
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
