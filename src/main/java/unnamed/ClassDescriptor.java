package unnamed;

public class ClassDescriptor {
}
