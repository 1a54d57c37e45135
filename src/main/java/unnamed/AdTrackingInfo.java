package unnamed;

public class AdTrackingInfo {
}
