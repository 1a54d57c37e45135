/*
 * Holds a name given at construction and has no methods.
 */
package unnamed;

public class e35 {
    private final String name;

    public e35(String name) {
        this.name = name;
    }
}
