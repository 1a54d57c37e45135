/*
 * A VariableDescriptor that also reports whether it is enabled.
 */
package unnamed;

public interface Switchable extends VariableDescriptor {
    public abstract boolean isEnabled();
}
