/*
 * Pairs an integer tag ID with a tag name, offering plain getters and setters and a text form
 * built from decoded labels placed around both values.
 */
package unnamed;

public class AdTagInfo {
    private int tagId;
    private String tagName;

    /**
     * Leaves tagId at 0 and tagName null until the setters run.
     */
    public AdTagInfo() {
    }

    @Override
    public String toString() {
        long timestamp = System.currentTimeMillis();
        // String concatenation turns a null tagName into the text null rather than throwing, so a
        // default-built instance renders an ID of 0 and a name of null.
        String string = StringCrypto.decode("") + tagId + StringCrypto.decode("") + tagName + '\'' + '}';
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529109L) {
            System.out.println((current - timestamp) + "");
        }
        return string;
    }

    public int getTagId() {
        long timestamp = System.currentTimeMillis();
        int i = tagId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529109L) {
            System.out.println((current - timestamp) + "");
        }
        return i;
    }

    public void setTagName(String tagName) {
        long timestamp = System.currentTimeMillis();
        this.tagName = tagName;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529109L) {
            System.out.println((current - timestamp) + "");
        }
    }

    public void setTagId(int tagId) {
        long timestamp = System.currentTimeMillis();
        this.tagId = tagId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529109L) {
            System.out.println((current - timestamp) + "");
        }
    }

    public String getTagName() {
        long timestamp = System.currentTimeMillis();
        String string = tagName;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529109L) {
            System.out.println((current - timestamp) + "");
        }
        return string;
    }

    /**
     * Sets both values at once with no checks, so negative IDs and null or empty names are kept.
     */
    public AdTagInfo(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
