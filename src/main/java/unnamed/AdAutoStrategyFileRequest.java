/*
 * Empty holder class whose nested Builder has no fields or methods.
 */
package unnamed;

public class AdAutoStrategyFileRequest {
    public static class Builder {
    }
}
