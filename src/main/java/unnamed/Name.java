/*
 * An empty public class with no fields, methods or supertype.
 */
package unnamed;

public class Name {
}
