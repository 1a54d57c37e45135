/*
 * supports reports whether a target class is handled; convert turns a source value into that class
 * and may throw.
 */
package unnamed;

public interface TypeConverter<T> {
    boolean supports(Class<?> targetType);
    T convert(Object sourceValue, Class<?> targetType) throws Exception;
}
