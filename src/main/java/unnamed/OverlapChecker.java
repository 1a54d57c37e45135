/*
 * Decides whether two contacts overlap, using their tracking infos: an equal priority settles it,
 * and otherwise bitwise start and end masks are compared.
 */
package unnamed;

public class OverlapChecker {
    public boolean isOverlapping(Contact other, Contact referenceAd) {
        AdTrackingInfo nativeAdInfo1 = other.getTrackingInfo();
        AdTrackingInfo nativeAdInfo2 = referenceAd.getTrackingInfo();
        int priority1 = nativeAdInfo1.priority;
        int priority2 = nativeAdInfo2.priority;
        // An equal non-zero priority decides alone; otherwise both bit masks must intersect
        if (priority1 == priority2 && priority1 != 0) {
            // Equal positive priorities overlap and equal negative ones do not; a priority of zero
            // falls through to the masks.
            if (priority1 > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            int targetPosition = nativeAdInfo1.startPos;
            int targetExpire = nativeAdInfo1.endPos;
            int refPosition = nativeAdInfo2.startPos;
            int refExpire = nativeAdInfo2.endPos;
            // With target start 0b0101, target end 0b0011, ref start 0b0010 and ref end 0b0100,
            // both ANDs are non-zero, so the result is true.
            if ((refPosition & targetExpire) == 0 ||
                    (targetPosition & refExpire) == 0) {
                return false;
            } else {
                return true;
            }
        }
    }
}
