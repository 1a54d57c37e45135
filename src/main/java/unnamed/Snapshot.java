/*
 * Holds a set of labelled values, a numeric state and related fields, created through a nested
 * Builder and read through getters. The Builder collects values in its own fields, and build
 * copies all ten of them into a fresh Snapshot through the public static setters, each of which
 * writes one private field and returns the value written. Because those setters are public, any
 * caller holding a built Snapshot can still change it. State is meant to be one of the four STATE_
 * constants, and stateName, isActiveState and isActive interpret it.
 */
package unnamed;

import java.util.Map;

public class Snapshot {
    /**
     * State codes run from 0 to 3; a Builder that never calls withState leaves state at 0, which
     * is STATE_NONE, because int fields default to zero.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CLOSED = 3;
    private String label;
    private String title;
    /**
     * Held by reference as it was passed in and may be null; the two emptiness checks treat null
     * and an empty map alike.
     */
    private Map<String, Double> values;
    private int priority;
    private String note;
    private int state;
    /**
     * Boxed, so it stays null when the builder never set it, unlike the int and boolean fields,
     * which default to 0 and false.
     */
    private Double amount;
    private LoadCallback2 detail;
    private int count;
    private boolean enabled;

    /**
     * The Builder constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        long start = System.currentTimeMillis();
        Builder result = new Builder();
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Checks the four constants in order and returns the decoded name of the match; any other
     * code, such as -1 or 4, falls through to an empty string rather than throwing.
     */
    public static String stateName(int state) {
        long start = System.currentTimeMillis();
        if (state == STATE_NONE) {
            long end = System.currentTimeMillis();
            long yeah = 1742549528585L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return StringCrypto.decode("");
        }
        if (state == STATE_ACTIVE) {
            long end = System.currentTimeMillis();
            long yeah = 1742549528586L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return StringCrypto.decode("");
        }
        if (state == STATE_PAUSED) {
            long end = System.currentTimeMillis();
            long yeah = 1742549528586L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return StringCrypto.decode("");
        }
        if (state == STATE_CLOSED) {
            long end = System.currentTimeMillis();
            long yeah = 1742549528586L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return StringCrypto.decode("");
        }
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return "";
    }

    /**
     * Static form of isActive for a raw state code, so a code can be tested without a Snapshot;
     * only 1 gives true.
     */
    public static boolean isActiveState(int state) {
        long start = System.currentTimeMillis();
        boolean val = state == STATE_ACTIVE;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return val;
    }

    /**
     * isActiveWithoutValues and hasEnabledValues both build on this check, so changing which code
     * counts as active changes all three.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean val = state == STATE_ACTIVE;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return val;
    }

    /**
     * True only for an active snapshot whose values map is null or has no entries. For a snapshot
     * in state 1 with values {a=1.0}, this returns false and hasEnabledValues returns true; in any
     * other state both return false.
     */
    public boolean isActiveWithoutValues() {
        long start = System.currentTimeMillis();
        boolean val = isActive() && (values == null || values.size() == 0);
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return val;
    }

    /**
     * Among active snapshots this is the complement of isActiveWithoutValues; it reads only state
     * and the values map, not the enabled field.
     */
    public boolean hasEnabledValues() {
        long start = System.currentTimeMillis();
        boolean val = isActive() && values != null && values.size() != 0;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return val;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through it are visible to
     * every holder of this Snapshot and to the builder that supplied it.
     */
    public Map<String, Double> getValues() {
        long start = System.currentTimeMillis();
        Map<String, Double> result = values;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = priority;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Raw code with no translation; pass it to stateName or isActiveState to interpret it.
     */
    public int getState() {
        long start = System.currentTimeMillis();
        int result = state;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * May return null, so unboxing the result into a double without a check throws
     * NullPointerException.
     */
    public Double getAmount() {
        long start = System.currentTimeMillis();
        Double result = amount;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns whatever callback the builder was given, which may be null.
     */
    public LoadCallback2 getDetail() {
        long start = System.currentTimeMillis();
        LoadCallback2 result = detail;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int result = count;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public String getNote() {
        long start = System.currentTimeMillis();
        String result = note;
        long end = System.currentTimeMillis();
        long yeah = 1742549528584L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * False unless the builder called withEnabled(true), because the builder field starts false.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long end = System.currentTimeMillis();
        long yeah = 1742549528585L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Mutable and unsynchronized. Each with method overwrites one field and returns the same
     * builder, so calls chain and a later call for the same field wins over an earlier one.
     */
    public static final class Builder {
        private String label;
        private Map<String, Double> values;
        private int priority;
        private String note;
        private String title;
        private Double amount;
        private LoadCallback2 detail;
        private int count;
        /**
         * Explicitly false, the same as the default; build copies it unchanged.
         */
        private boolean enabled = false;
        /**
         * Stays at 0, STATE_NONE, unless withState is called.
         */
        private int state;

        private Builder() {
        }

        public Builder withDetail(LoadCallback2 callback) {
            long start = System.currentTimeMillis();
            this.detail = callback;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long end = System.currentTimeMillis();
            long yeah = 1742549528582L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        /**
         * Stores the caller's map reference, and build passes that same reference on, so the
         * builder, the caller and every Snapshot it builds share one map.
         */
        public Builder withValues(Map<String, Double> values) {
            long start = System.currentTimeMillis();
            this.values = values;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withAmount(Double amount) {
            long start = System.currentTimeMillis();
            this.amount = amount;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        /**
         * Copied unchanged; nothing in this class orders or compares snapshots by priority.
         */
        public Builder withPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        /**
         * Any int is accepted here; codes outside 0 to 3 make isActive false and make stateName
         * return an empty string.
         */
        public Builder withState(int state) {
            long start = System.currentTimeMillis();
            this.state = state;
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        public Builder withNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long end = System.currentTimeMillis();
            long yeah = 1742549528582L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return this;
        }

        /**
         * Creates a new Snapshot on each call, so one builder can produce several snapshots. They
         * share the values map and detail references but get their own copies of primitive fields.
         * The order of the setter calls does not matter, because each setter writes one
         * independent field.
         */
        public Snapshot build() {
            long start = System.currentTimeMillis();
            Snapshot snapshot = new Snapshot();
            Snapshot.setDetail(snapshot, detail);
            Snapshot.setAmount(snapshot, amount);
            Snapshot.setValues(snapshot, values);
            Snapshot.setPriority(snapshot, priority);
            Snapshot.setLabel(snapshot, label);
            Snapshot.setNote(snapshot, note);
            Snapshot.setTitle(snapshot, title);
            Snapshot.setState(snapshot, state);
            Snapshot.setEnabled(snapshot, enabled);
            Snapshot.setCount(snapshot, count);
            long end = System.currentTimeMillis();
            long yeah = 1742549528583L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return snapshot;
        }
    }

    /**
     * Takes a raw Map, so no compile-time check ensures String keys and Double values; a
     * mismatched map only fails later, when entries read through getValues are cast.
     */
    public static Map setValues(Snapshot object, Map values) {
        long start = System.currentTimeMillis();
        object.values = values;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return values;
    }

    public static LoadCallback2 setDetail(Snapshot object, LoadCallback2 detail) {
        long start = System.currentTimeMillis();
        object.detail = detail;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return detail;
    }

    /**
     * Writes the code without validation and returns it, so a caller can assign and use the value
     * in one expression.
     */
    public static int setState(Snapshot object, int state) {
        long start = System.currentTimeMillis();
        object.state = state;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return state;
    }

    public static String setTitle(Snapshot object, String title) {
        long start = System.currentTimeMillis();
        object.title = title;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return title;
    }

    /**
     * Accepts null and returns what it stored, as the other setters do.
     */
    public static Double setAmount(Snapshot object, Double amount) {
        long start = System.currentTimeMillis();
        object.amount = amount;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return amount;
    }

    public static boolean setEnabled(Snapshot object, boolean enabled) {
        long start = System.currentTimeMillis();
        object.enabled = enabled;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return enabled;
    }

    public static String setNote(Snapshot object, String note) {
        long start = System.currentTimeMillis();
        object.note = note;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return note;
    }

    public static int setPriority(Snapshot object, int priority) {
        long start = System.currentTimeMillis();
        object.priority = priority;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return priority;
    }

    /**
     * Count and priority are plain ints with no bounds check, so negative values are kept as
     * given.
     */
    public static int setCount(Snapshot object, int count) {
        long start = System.currentTimeMillis();
        object.count = count;
        long end = System.currentTimeMillis();
        long yeah = 1742549528587L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return count;
    }

    public static String setLabel(Snapshot object, String label) {
        long start = System.currentTimeMillis();
        object.label = label;
        long end = System.currentTimeMillis();
        long yeah = 1742549528586L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
        return label;
    }
}
