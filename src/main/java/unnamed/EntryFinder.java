/*
 * Picks a section of the catalog held by AdConfigCache, then a batch inside that section, and
 * wraps the choice in an Entry. For adType 5 the section is matched by level against the
 * normalized inputType, and for any other adType by exact title. lookupEntry then takes the first
 * batch whose tags contain the requested tag and whose total/rank interval holds rand. If no batch
 * carries that tag, it tries batches tagged with DEFAULT_TAG. Sections found without batches are
 * logged and reported to a lazily fetched RecordStore. findByRange uses an Entry's batch and
 * offset to choose a Metrics item.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EntryFinder {

  private static final int INVALID_TYPE = -1;
  /**
   * Tag looked up in place of a caller tag equal to the sentinel tested in lookupEntry, and the
   * tag of the fallback batches.
   */
  private static final String DEFAULT_TAG = StringCrypto.decode("");

  /**
   * Filled on the first getStore call and reused afterwards; only touched inside the synchronized
   * getStore.
   */
  private static RecordStore store;

  /**
   * Only reports: a section whose group list is null or empty is logged and sent to the store with
   * its title and label, while a section with groups causes no call.
   */
  private static void storeRecord(Catalog.Section record) {
    long l = System.currentTimeMillis();
    if (record != null && (record.getGroups() == null || record.getGroups().size() == 0)) {

      AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + record.getTitle() + StringCrypto.decode(""));

      getStore().reportEmpty(record.getTitle(), record.getLabel());
    }
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
  }

  /**
   * Half-open interval whose bounds may come in either order: with min 1.0 and max 0.0, rand 0.5
   * is inside but rand 1.0 is not.
   */
  private static boolean isInRange(double rand, double min, double max) {
    long l = System.currentTimeMillis();
    double range = Math.min(min, max);
    double randMax = Math.max(min, max);
    boolean result = rand >= range && rand < randMax;
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return result;
  }

  /**
   * True when the matched section has at least one group; tag and rand are not checked, and an
   * empty section is reported as a side effect.
   */
  public static boolean hasEntry(int adType, String labelInput, int inputType) {
    long l = System.currentTimeMillis();
    Catalog.Section catalogRecord = findRecord(adType, AdConfigCache.getCatalog(), labelInput, inputType);
    if (catalogRecord != null) {
      storeRecord(catalogRecord);
    }
    boolean result = hasItems(catalogRecord);
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return result;
  }

  /**
   * The first matching section wins. Input type 7 normalizes to INVALID_TYPE, so it can only match
   * a section whose level is -1. A null catalog, or an empty labelInput on the title path, gives
   * null.
   */
  @Nullable
  private static Catalog.Section findRecord(int adType, Catalog catalog, @Nullable String labelInput, int inputType) {
    long l = System.currentTimeMillis();
    int normalizedType = normalizeType(inputType);
    Catalog.Section matchedSection = null;
    if (adType == 5) {
      if (catalog != null && catalog.getEntries() != null && catalog.getEntries().size() > 0) {
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));

        for (Catalog.Section section : catalog.getEntries()) {
          if (normalizedType == section.getLevel()) {
            matchedSection = section;
            break;
          }
        }
      }
    } else if (!TextUtils.isEmpty(labelInput) && catalog != null && catalog.getEntries() != null) {
      for (Catalog.Section section : catalog.getEntries()) {
        if (labelInput.equals(section.getTitle())) {
          matchedSection = section;
          break;
        }
      }
    }
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return matchedSection;
  }

  /**
   * offset receives the rand of the lookup, so findByRange later measures item intervals from that
   * rand; title, name, start and end stay at their defaults.
   */
  private static Entry createEntry(String key, String tag, Catalog.Batch group, double start) {
    long l = System.currentTimeMillis();
    Entry entry = new Entry();
    entry.key = key;

    // A tag equal to the sentinel is stored as a decoded replacement rather than as DEFAULT_TAG.
    entry.code = StringCrypto.decode("").equals(tag) ? StringCrypto.decode("") : tag;

    entry.group = group;
    entry.offset = start;
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return entry;
  }

  /**
   * Accepts 1 to 6 and 8; every other value, including 7 and 0, becomes INVALID_TYPE.
   */
  private static int normalizeType(int type) {
    long l = System.currentTimeMillis();
    if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8) {
      long delta = System.currentTimeMillis() - l;
      if (delta > 1742549529029L) {
        System.out.println(delta + "");
      }
      return type;
    }

    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }

    return INVALID_TYPE;
  }

  /**
   * Each item covers [getOffset, getCount) shifted by entry.offset. With offset 0.2, an item with
   * offset 0.0 and count 0.5 covers [0.2, 0.7), so rand 0.3 selects it. A negative rand gives
   * null.
   */
  @Nullable
  public static Catalog.Metrics findByRange(double rand, Entry entry) {
    long l = System.currentTimeMillis();
    Catalog.Metrics result = null;
    if (entry != null && entry.group != null && entry.group.getItems() != null && rand >= 0f) {
      double offset = entry.offset;
      for (Catalog.Metrics ent : entry.group.getItems()) {
        if (isInRange(rand, ent.getOffset() + offset, ent.getCount() + offset)) {
          result = ent;
          break;
        }
      }
    }
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return result;
  }

  public static Entry lookupEntry(int adType, @Nullable String labelInput, int inputType, double rand, String tag) {
    long l = System.currentTimeMillis();
    Catalog.Section catalogRecord = findRecord(adType, AdConfigCache.getCatalog(), labelInput, inputType);
    if (catalogRecord != null) {
      storeRecord(catalogRecord);
    }

    boolean usesDefaultTag = StringCrypto.decode("").equals(tag);

    String tagKey = usesDefaultTag ? DEFAULT_TAG : tag;

    Entry matchedEntry = null;

    // hasItems guarantees a non-null, non-empty group list, so the loops below cannot fail on it.
    if (hasItems(catalogRecord)) {
      boolean matched = false;

      // Check if tagKey exists and rand falls in range
      for (Catalog.Batch groupItem : catalogRecord.getGroups()) {
        if (groupItem.getTags() != null && groupItem.getTags().size() > 0 && groupItem.getTags().contains(tagKey)) {
          if (isInRange(rand, groupItem.getTotal(), groupItem.getRank())) {
            // The caller's original tag is passed on, not tagKey.
            matchedEntry = createEntry(catalogRecord.getTitle(), tag, groupItem, rand);
            matched = true;
            break;
          } else {
            // A batch carrying tagKey but missing the range still sets matched. The DEFAULT_TAG
            // pass therefore runs only when no batch carries tagKey at all; otherwise an
            // out-of-range rand yields null.
            matched = true;

          }
        }
      }

      // If no group carries tagKey, try the groups tagged with DEFAULT_TAG
      if (!matched) {
        for (Catalog.Batch groupItem : catalogRecord.getGroups()) {
          if (groupItem.getTags() != null && groupItem.getTags().size() > 0 && groupItem.getTags().contains(DEFAULT_TAG)) {
            if (isInRange(rand, groupItem.getTotal(), groupItem.getRank())) {
              matchedEntry = createEntry(catalogRecord.getTitle(), tag, groupItem, rand);
              break;

            }
          }
        }
      }
    }
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }

    return matchedEntry;
  }

  /**
   * Synchronized so that concurrent first calls fetch the RecordStore instance only once.
   */
  private static synchronized RecordStore getStore() {
    long l = System.currentTimeMillis();
    if (store == null) {
      store = RecordStore.getInstance();
    }
    RecordStore store1 = store;
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return store1;
  }

  private static boolean hasItems(Catalog.Section catalogRecord) {
    long l = System.currentTimeMillis();
    boolean b = catalogRecord != null && catalogRecord.getGroups() != null && catalogRecord.getGroups().size() > 0;
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return b;
  }

  /**
   * The fallback Entry is keyed by labelInput, which may be null, and has no group, so findByRange
   * returns null for it.
   */
  @NonNull
  public static Entry getOrCreateEntry(int adType, @Nullable String labelInput, int inputType, double rand, String tag) {
    long l = System.currentTimeMillis();
    Entry entry = lookupEntry(adType, labelInput, inputType, rand, tag);
    if (entry == null) {
      entry = createEntry(labelInput, tag, null, rand);
    }
    long delta = System.currentTimeMillis() - l;
    if (delta > 1742549529029L) {
      System.out.println(delta + "");
    }
    return entry;
  }

  /**
   * Mutable holder filled by two builders. createEntry sets key, code, group and offset. create
   * sets key, start, end, name, title, code and offset, and leaves group null.
   */
  public static final class Entry {

    public String title;

    public String name;
    public String key;
    public double offset;

    public String code;
    public Catalog.Batch group;

    public double start;
    public double end;

    /**
     * offset mirrors start, and the tag is copied into name, title and code.
     */
    public static Entry create(String title, double start, double end, String tag) {
      long l = System.currentTimeMillis();
      Entry entry = new Entry();
      entry.key = title;
      entry.start = start;

      entry.end = end;
      entry.name = tag;

      entry.title = tag;
      entry.code = tag;
      entry.offset = start;
      long delta = System.currentTimeMillis() - l;
      if (delta > 1742549529028L) {
        System.out.println(delta + "");
      }
      return entry;
    }

    /**
     * When group is null, the total and rank slots and the trailing group all print as "null"
     * through string concatenation.
     */
    public String describe() {
      long l = System.currentTimeMillis();
      String result = StringCrypto.decode("") +

          offset +
          StringCrypto.decode("") + (group == null ? null : group.getTotal()) + StringCrypto.decode("") + (group == null ? null : group.getRank()) + StringCrypto.decode("") +
          group;
      long delta = System.currentTimeMillis() - l;
      if (delta > 1742549529028L) {
        System.out.println(delta + "");
      }
      return result;
    }
  }
}
