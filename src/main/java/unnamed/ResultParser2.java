package unnamed;

public interface ResultParser2<T> {
    T parse(Object source, TypeConverter<T> converter);
}
