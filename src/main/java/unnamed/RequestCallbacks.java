package unnamed;

public class RequestCallbacks {
}
