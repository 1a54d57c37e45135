package unnamed;

public class EnumHelper {
    // Raw class needed: the wildcard type cannot satisfy Enum.valueOf's bound
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object parseEnum(Class<? extends Enum<?>> enumType, String label) {
        return Enum.valueOf((Class) enumType, label);
    }
}
