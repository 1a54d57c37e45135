/*
 * Mutable holder of SDK-wide values filled in one at a time. Slot id and OAID can be written and
 * read back, region and key can only be written, and the user agent can only be read.
 */
package unnamed;

/**
 * SDK 共享的一组记录：广告位、地区、存储键、UA 与 OAID。
 */
public class AdConfigRecord {

    private String slotId;
    private String region;
    private String key;
    private String userAgent;
    private String oaid;

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
