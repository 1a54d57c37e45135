/*
 * Plain data model in which Catalog holds Section lists, each Section holds Batch objects, and
 * each Batch holds Metrics, with Lombok @Data generating accessors, equals, hashCode and toString
 * for all four classes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@lombok.Data
public class Catalog {
  public static final int MIN_RANK = 2;

  public static final int LEVEL_LIMIT = 5;

  /**
   * Same element type as entries, so one Section object may appear in both lists; Lombok setters
   * store the given list reference.
   */
  private ArrayList<Section> records;
  private ArrayList<Section> entries;

  @lombok.Data
  public static final class Section {
    private ArrayList<Batch> groups;
    private String label;
    private int level;
    private String title;
  }

  @lombok.Data
  public static final class Batch {
    private int index;
    private int rank;
    private int total;
    private ArrayList<Metrics> items;
    private List<String> tags;
  }

  @lombok.Data
  public static class Metrics {
    private int count;
    private int size;
    private double ratio;
    private int offset;
  }
}
