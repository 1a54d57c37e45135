package unnamed;

public class e35 {
}
