package unnamed;

public class AdProvider5 {
}
