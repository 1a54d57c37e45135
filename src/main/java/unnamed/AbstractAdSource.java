/*
 * Abstract base type that declares no members of its own and adds nothing to
 * DeclarationDescriptor.
 */
package unnamed;

public abstract class AbstractAdSource implements DeclarationDescriptor {
}
