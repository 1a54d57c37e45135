/*
 * Declares RewardEvent, a class with no fields or methods.
 */
package unnamed;

public class RewardEvent {
}
