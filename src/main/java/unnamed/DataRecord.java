/*
 * Holds one mutable record of mixed values: ints, flags, strings, and references to an
 * AdRequestManager, AdCache, AdContainer, Context and a nested Lease. It offers getters and
 * setters, value-based equals and hashCode, a string form and a shallow copy. equals, hashCode and
 * toString read every field through its getter, so each field access inside them also runs that
 * getter's timing. Lease carries an AdRequest handle, a size, a timestamp and a reference count
 * raised by retain, and it takes part in the record's equality through recordKey. The members at
 * the end sit outside this scheme: fillAdTargetNum and statKey are not compared, hashed, printed
 * or copied, and increaseCount, the fillAdTargetNum accessors and getStats do no timing of their
 * own.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

// Every method measures its own running time and prints it when it passes a fixed threshold.
public class DataRecord {
    /**
     * Each reference field, starting with this one, is compared in equals through its own equals
     * method and hashed through its own hashCode; a null value matches only another null and
     * contributes 43 to the hash.
     */
    private AdRequestManager summary;
    /**
     * size, count, quantity and level are compared as plain ints and folded into hashCode in that
     * order, with the active and enabled flags mixed in between them.
     */
    private int size;
    private String title;
    private String name;
    /**
     * May be null; getAttachment returns the null as is, and equals treats two records with null
     * attachments as matching on this field.
     */
    @Nullable
    private AdCache attachment;
    private AdContainer descriptor;
    private String filePath;
    private String code;
    private int count;
    private String label;
    private boolean active;
    /**
     * Compared and hashed like the other ints, but copy leaves it at 0 in the new record, so a
     * copy equals its source only when the source's quantity is also 0.
     */
    private int quantity;
    private boolean enabled;
    private int level;
    /**
     * Held by reference and shared with every copy made by copy, so the copy and the original
     * point at the same Context object.
     */
    private Context appContext;
    /**
     * Equality and hash of the record depend on Lease.equals and Lease.hashCode, and both of those
     * include the lease's reference count, so retaining the lease changes how this record compares
     * and hashes.
     */
    private DataRecord.Lease recordKey;

    /**
     * Compares field by field through the getters and returns at the first mismatch, reading the
     * clock once at entry and checking elapsed time before each of the many return points so every
     * exit path is timed.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (!(o instanceof DataRecord)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        DataRecord other = (DataRecord) o;
        // Asks the other object's canEqual, not this one's. This keeps the result symmetric if a
        // subclass overrides canEqual to reject plain DataRecord instances.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Primitive fields are checked before any reference field, so records that differ in a
        // number or flag return without calling any nested equals method.
        if (getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getQuantity() != other.getQuantity()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdRequestManager thisSummary = getSummary();
        AdRequestManager otherSummary = other.getSummary();
        // Null-safe comparison: two nulls match, one null against a value fails, otherwise
        // AdRequestManager.equals decides; the same pattern repeats for each reference field
        // below.
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdCache thisAttachment = getAttachment();
        AdCache otherAttachment = other.getAttachment();
        if (thisAttachment == null ? otherAttachment != null : !thisAttachment.equals(otherAttachment)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        Context thisContext = getAppContext();
        Context otherContext = other.getAppContext();
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdContainer thisDescriptor = getDescriptor();
        AdContainer otherDescriptor = other.getDescriptor();
        if (thisDescriptor == null ? otherDescriptor != null : !thisDescriptor.equals(otherDescriptor)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisFilePath = getFilePath();
        String otherFilePath = other.getFilePath();
        if (thisFilePath == null ? otherFilePath != null : !thisFilePath.equals(otherFilePath)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        DataRecord.Lease thisKey = getRecordKey();
        DataRecord.Lease otherKey = other.getRecordKey();
        // Delegates to Lease.equals, which includes refCount. Two records holding distinct Lease
        // objects with the same handle, size and timestamp therefore still differ if one lease has
        // been retained more times.
        if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528994L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Reached only when all six primitive fields and all ten reference fields have matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal records get equal hashes; any field
     * added to equals must be added here too, or equal records could hash differently.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Folds the six primitives with multiplier 59, adding 79 for a true flag and 97 for a
        // false one. Example: size 2 and count 3 give (2 + 59) * 59 + 3 = 3602, and then active
        // true gives 3602 * 59 + 79 = 212597. Int arithmetic wraps on overflow, which is harmless
        // because both sides of any comparison wrap the same way.
        int result = (((((getSize() + 59) * 59 + getCount()) * 59
                + (isActive() ? 79 : 97)) * 59 + getQuantity()) * 59
                + (!isEnabled() ? 97 : 79)) * 59 + getLevel();
        AdRequestManager summaryValue = getSummary();
        // Holds the same 43 that the other null branches write as a literal; here it is used only
        // for recordKey.
        int nullHash = 43;
        // Each reference field multiplies the running total by 59 and then adds its own hash, so
        // the order of these steps fixes the result and must stay the same for a given record to
        // keep a stable hash.
        result = result * 59 + (summaryValue == null ? 43 : summaryValue.hashCode());
        String titleValue = getTitle();
        result = result * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        String nameValue = getName();
        result = result * 59 + (nameValue == null ? 43 : nameValue.hashCode());
        AdCache attachmentValue = getAttachment();
        result = result * 59 + (attachmentValue == null ? 43 : attachmentValue.hashCode());
        Context contextValue = getAppContext();
        result = result * 59 + (contextValue == null ? 43 : contextValue.hashCode());
        AdContainer descriptorValue = getDescriptor();
        result = result * 59 + (descriptorValue == null ? 43 : descriptorValue.hashCode());
        String filePathValue = getFilePath();
        result = result * 59 + (filePathValue == null ? 43 : filePathValue.hashCode());
        String codeValue = getCode();
        result = result * 59 + (codeValue == null ? 43 : codeValue.hashCode());
        String labelValue = getLabel();
        result = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        DataRecord.Lease keyValue = getRecordKey();
        // The lease's hash includes its refCount, so a retain on a shared lease changes this
        // record's hash as well; a record placed in a hash-based collection should not have its
        // lease retained while it is stored there.
        result = result * 59 + (keyValue != null ? keyValue.hashCode() : nullHash);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528995L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reads all sixteen fields in a fixed order, differing from the order used by equals and
     * hashCode, and returns the joined text.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Concatenates StringDecoder.decode results with each getter value; string concatenation
        // prints a null reference as null and calls toString on non-null ones, so a set recordKey
        // contributes Lease.toString.
        String text = StringDecoder.decode("")
                + getSummary() + StringDecoder.decode("")
                + getSize() + StringDecoder.decode("")
                + getTitle() + StringDecoder.decode("")
                + getName() + StringDecoder.decode("")
                + getAttachment() + StringDecoder.decode("")
                + getAppContext() + StringDecoder.decode("")
                + getDescriptor() + StringDecoder.decode("")
                + getFilePath() + StringDecoder.decode("")
                + getCount() + StringDecoder.decode("") + getCode()
                + StringDecoder.decode("") + isActive()
                + StringDecoder.decode("") + getLabel()
                + StringDecoder.decode("") + getQuantity()
                + StringDecoder.decode("") + isEnabled()
                + StringDecoder.decode("") + getLevel()
                + StringDecoder.decode("") + getRecordKey()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528995L) {
            System.out.println(elapsed + "");
        }
        return text;
    }

    /**
     * Accepts any DataRecord, including subclasses, and returns false for null because instanceof
     * is false for null.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof DataRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored reference without copying, so the caller gets the same AdRequestManager
     * object the record holds; the other getters behave the same way for their fields.
     */
    public AdRequestManager getSummary() {
        long start = System.currentTimeMillis();
        AdRequestManager value = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Plain assignment with no checks; any value, including null, is stored as given. The other
     * setters work the same way.
     */
    public void setSummary(AdRequestManager summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public int getSize() {
        long start = System.currentTimeMillis();
        int value = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    @Nullable
    public AdCache getAttachment() {
        long start = System.currentTimeMillis();
        AdCache value = attachment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setAttachment(@Nullable AdCache attachment) {
        long start = System.currentTimeMillis();
        this.attachment = attachment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public AdContainer getDescriptor() {
        long start = System.currentTimeMillis();
        AdContainer value = descriptor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /** 同 setDescriptor */
    public void setAdContainer(AdContainer adContainer) {
        // Delegates, so the timing happens inside setDescriptor and not in this method.
        setDescriptor(adContainer);
    }

    public void setDescriptor(AdContainer descriptor) {
        long start = System.currentTimeMillis();
        this.descriptor = descriptor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public String getFilePath() {
        long start = System.currentTimeMillis();
        String value = filePath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setFilePath(String filePath) {
        long start = System.currentTimeMillis();
        this.filePath = filePath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public int getQuantity() {
        long start = System.currentTimeMillis();
        int value = quantity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setQuantity(int quantity) {
        long start = System.currentTimeMillis();
        this.quantity = quantity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    /** 同 getLevel */
    public int getLevel2() {
        // Delegates, so the timing happens inside getLevel and not in this method.
        return getLevel();
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public Context getAppContext() {
        long start = System.currentTimeMillis();
        Context value = appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setAppContext(Context appContext) {
        long start = System.currentTimeMillis();
        this.appContext = appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    public DataRecord.Lease getRecordKey() {
        long start = System.currentTimeMillis();
        DataRecord.Lease value = recordKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setRecordKey(DataRecord.Lease recordKey) {
        long start = System.currentTimeMillis();
        this.recordKey = recordKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
    }

    // Copies every field except quantity.
    public DataRecord copy() {
        // Writes the fields directly instead of calling setters, so only this method's own timing
        // runs. Reference fields are shared, not cloned, so changes made through the copy's
        // AdCache, AdContainer or Lease objects are visible through the original.
        long start = System.currentTimeMillis();
        // fillAdTargetNum and statKey are also not carried over; the new record holds 0 and null
        // for them.
        DataRecord pkg = new DataRecord();
        pkg.summary = summary;
        pkg.size = size;
        pkg.title = title;
        pkg.name = name;
        pkg.attachment = attachment;
        pkg.appContext = appContext;
        pkg.descriptor = descriptor;
        pkg.filePath = filePath;
        pkg.count = count;
        pkg.code = code;
        pkg.active = active;
        pkg.label = label;
        pkg.enabled = enabled;
        pkg.level = level;
        // The copy shares this same Lease object, so a retain through either record raises the
        // count seen by both and changes both hash codes.
        pkg.recordKey = recordKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528994L) {
            System.out.println(elapsed + "");
        }
        return pkg;
    }

    /**
     * Nested value tied to a record through recordKey, holding a handle, a size, a timestamp and a
     * reference count. Its equals, hashCode and toString follow the same scheme as the outer class
     * and cover all four fields.
     */
    public static class Lease {
        private AdRequest handle;
        private int size;
        /**
         * volatile so getRefCount sees increments made on other threads. retain is still
         * synchronized because ++ is a read followed by a write, and volatile alone does not make
         * that atomic.
         */
        private volatile int refCount = 0;
        /**
         * Compared exactly in equals and folded to 32 bits in hashCode.
         */
        private long timestamp;

        /**
         * Replaces the count outright. Because it is private, outside code can only raise the
         * count through retain.
         */
        private void setRefCount(int value) {
            long start = System.currentTimeMillis();
            this.refCount = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Takes this lease's monitor, so concurrent calls each add exactly one; two threads
         * retaining a lease at 0 leave it at 2.
         */
        public synchronized void retain() {
            long start = System.currentTimeMillis();
            this.refCount++;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Checks identity, type and canEqual, then the three primitives, then the handle,
         * returning at the first mismatch with the same per-exit timing as the outer equals.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof Lease)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            Lease other = (Lease) o;
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // Including the count means the same lease compared against an earlier snapshot of
            // itself stops matching after a retain.
            if (getRefCount() != other.getRefCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getSize() != other.getSize()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            AdRequest thisHandle = getHandle();
            AdRequest otherHandle = other.getHandle();
            if (thisHandle == null ? otherHandle != null : !thisHandle.equals(otherHandle)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528993L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Starts from the count and size: a count of 1 and size 10 give (1 + 59) * 59 + 10 =
            // 3550.
            int result = (getRefCount() + 59) * 59 + getSize();
            long time = getTimestamp();
            AdRequest handleValue = getHandle();
            // Shift binds tighter than XOR, so this is time ^ (time >>> 32), which mixes the high
            // word into the low word before the int cast. Example: time = 2^32 + 5 gives (2^32 +
            // 5) ^ 1 = 2^32 + 4, which casts to 4.
            result = (result * 59 + (int) (time ^ time >>> 32)) * 59
                    + (handleValue == null ? 43 : handleValue.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Reads all four fields through their getters; the handle prints as null when unset.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode("")
                    + getRefCount()
                    + StringDecoder.decode("") + getSize()
                    + StringDecoder.decode("") + getHandle()
                    + StringDecoder.decode("") + getTimestamp()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return text;
        }

        /**
         * Accepts any Lease, including subclasses; it is called on the other object in equals to
         * keep the result symmetric.
         */
        public boolean canEqual(Object o) {
            long start = System.currentTimeMillis();
            boolean result = o instanceof Lease;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public int getSize() {
            long start = System.currentTimeMillis();
            int value = size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public void setSize(int size) {
            long start = System.currentTimeMillis();
            this.size = size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
        }

        public AdRequest getHandle() {
            long start = System.currentTimeMillis();
            AdRequest value = handle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public void setHandle(AdRequest handle) {
            long start = System.currentTimeMillis();
            this.handle = handle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
        }

        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long value = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Reads the volatile field once without taking the lock, so another thread may retain
         * right after the read and the returned value may already be out of date.
         */
        public int getRefCount() {
            long start = System.currentTimeMillis();
            int value = refCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528993L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }

    public void increaseCount() {
        // Raises count without timing or locking. Since count is part of equals and hashCode, each
        // call changes how this record compares and hashes.
        count++;
    }

    /** 本次需要填充的广告数 */
    private int fillAdTargetNum;

    /**
     * Not part of equals, hashCode, toString or copy, so two records that differ only in this
     * value compare equal.
     */
    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    /** 统计用的 key */
    public String statKey;

    /**
     * Returns whatever ExposureCounter.getInstance provides; the result depends on no field of
     * this record.
     */
    public ExposureCounter getStats() {
        return ExposureCounter.getInstance();
    }
}
