package unnamed;

public class AdPermissionManager {
    private static Object instance;

    public static Object /*? OBJ?.isAdAllowed()['BottomAdPoolManager']*/ getInstance() {
        return instance;
    }
}
