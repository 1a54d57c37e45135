package unnamed;

/**
 * Adds no members of its own, so implementers take exactly the contract of AdListenerBase.
 */
public interface AdPlaybackListener extends AdListenerBase{
}
