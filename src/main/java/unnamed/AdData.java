/*
 * Read-only title and subtitle pair with no setters or constructor, so both start as null.
 */
package unnamed;

public class AdData {
    private String subTitle;
    private String title;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
