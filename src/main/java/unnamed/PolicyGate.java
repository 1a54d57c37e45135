/*
 * Keeps a process-wide list of three policy items and decides when to show a CheckStandardDialog
 * that lists them. checkAndShowDialog does its work only when SdkCore.isDebugConfig() is true. It
 * waits until more than 20 seconds have passed since its first call, then consults a
 * PreferenceStore flag; once that flag has been written, later calls skip the dialog. agreeItem
 * and isAgreed mark and read single items by type, while allAgreed and describeItems decide
 * whether the dialog is shown and supply its text. Every static entry point goes through
 * getInstance, which lazily creates the singleton with double-checked locking on the volatile
 * instance field.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyGate {

    /**
     * 双重监测更新
     */
    private static volatile PolicyGate instance;
    /**
     * Holds an elapsedRealtime value; -1 (any value <= 0) means checkAndShowDialog has not yet
     * recorded its first call.
     */
    private long lastCheckTime = -1;//首次检查的时间。
    /**
     * Once true, checkAndShowDialog returns immediately; it is set either from the stored
     * preference or when the dialog path runs.
     */
    private boolean agreed = false;//是否同意过？
    /**
     * Each item's type is unique here, so agreeItem and isAgreed, which stop at the first match,
     * each reach exactly one item per type.
     */
    private List<PolicyItem> items = new ArrayList<>();

    /**
     * Creates the items with ids 1 to 3 and types IDLE (0), SHOWN (1) and DONE (2), all unchecked,
     * so allAgreed stays false until agreeItem has been called for each of those types.
     */
    private PolicyGate() {
        items.add(new PolicyItem(1, ItemStatus.IDLE, StringCrypto.decode(""), StringCrypto.decode(""), false));
        items.add(new PolicyItem(2, ItemStatus.SHOWN, StringCrypto.decode(""), StringCrypto.decode(""), false));
        items.add(new PolicyItem(3, ItemStatus.DONE, StringCrypto.decode(""), StringCrypto.decode(""), false));
    }

    /**
     * 验证项目是否同意  如果没有同意的 就弹窗
     *
     * @param activity
     */
    public static void checkAndShowDialog(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Outside debug config the method does nothing at all, not even recording the first-call
        // time.
        if (!SdkCore.isDebugConfig()) {
            long taskExecutionTime = System.currentTimeMillis() - beginTime;
            if (taskExecutionTime > 1742549529328L) {
                System.out.println("" + taskExecutionTime);
            }
            return;
        }
        // Calling getInstance here guarantees that the direct reads of instance below are
        // non-null.
        if (getInstance().agreed) {
            long taskExecutionTime = System.currentTimeMillis() - beginTime;
            if (taskExecutionTime > 1742549529328L) {
                System.out.println("" + taskExecutionTime);
            }
            return;
        }
        // The first call only records the time; a later call acts only when more than 20000 ms of
        // elapsed realtime have passed. For example, with a first call at 5000 ms, a call at 15000
        // ms does nothing (10000 ms gap) and a call at 26000 ms proceeds (21000 ms gap).
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20 * 1000) {
            PreferenceStore preferenceStore = new PreferenceStore(activity.getApplicationContext(), StringCrypto.decode(""));
            // A stored true skips the dialog and also sets agreed, so every later call returns at
            // the agreed check.
            instance.agreed = preferenceStore.getBoolean(StringCrypto.decode(""));
            if (!instance.agreed) {//未曾同意过
                // agreed is set before the dialog is shown, so later calls return early even while
                // the dialog is open.
                instance.agreed = true;
                // The dialog appears only if some item is still unchecked, but the stored flag
                // below is written in either case.
                if (!instance.allAgreed()) {
                    new CheckStandardDialog(activity).show(describeItems());
                }
                preferenceStore.putBoolean(StringCrypto.decode(""), true);
            }
        }
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
    }


    /**
     * 检查该项目 有没有同意
     *
     * @param type 具体的项目 是那个
     * @see PolicyGate.ItemStatus
     * 这个类有可以同意的项目
     */
    public static boolean isAgreed(int type) {
        long beginTime = System.currentTimeMillis();
        // Ensures the singleton exists before instance is read directly.
        PolicyGate.getInstance();
        for (PolicyItem item : instance.items) {
            if (PolicyItem.getType(item) == type) {
                boolean checked = PolicyItem.isChecked(item);
                long taskExecutionTime = System.currentTimeMillis() - beginTime;
                if (taskExecutionTime > 1742549529328L) {
                    System.out.println("" + taskExecutionTime);
                }
                return checked;
            }
        }
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
        // A type that matches no item is reported as agreed; for example, isAgreed(5) returns true
        // with the default items.
        return true;
    }


    /**
     * 类型同意 置为true
     *
     * @param type 类型
     * @see ItemStatus
     * 这个类有可以同意的项目
     */
    public static void agreeItem(int type) {
        long beginTime = System.currentTimeMillis();
        PolicyGate.getInstance();
        // Only the first item with the given type is marked; an unknown type changes nothing.
        for (PolicyItem item : instance.items) {
            if (PolicyItem.getType(item) == type) {
                item.markChecked();
                break;
            }
        }
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
    }

    /**
     * 双重监测更新
     *
     * @return
     */
    public static PolicyGate getInstance() {
        long beginTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PolicyGate.class) {
                // The second null check inside the lock keeps two racing threads from each
                // creating a PolicyGate, and volatile makes the finished object visible to readers
                // outside the lock.
                if (instance == null) {
                    instance = new PolicyGate();
                }
            }
        }
        final PolicyGate gate = instance;
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
        return gate;
    }

    /**
     * 获取描述
     */
    public static String describeItems() {
        long beginTime = System.currentTimeMillis();
        PolicyGate.getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (PolicyItem item : instance.items) {
            // A newline goes between items but not before the first or after the last, so the
            // three default items are joined by two separator newlines.
            if (i != 0) {
                sb.append("\n");
            }
            i++;
            sb.append(item.toString());
        }
        final String string = sb.toString();
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
        return string;
    }

    /**
     * 本类所有 项目 有没有全部同意
     *
     * @return
     */
    public boolean allAgreed() {
        long beginTime = System.currentTimeMillis();
        // Reads the singleton's list rather than this object's own fields, and returns false at
        // the first unchecked item.
        for (PolicyItem item : instance.items) {
            if (!PolicyItem.isChecked(item)) {
                long taskExecutionTime = System.currentTimeMillis() - beginTime;
                if (taskExecutionTime > 1742549529328L) {
                    System.out.println("" + taskExecutionTime);
                }
                return false;
            }
        }
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549529328L) {
            System.out.println("" + taskExecutionTime);
        }
        return true;
    }

    /**
     * 本类自己创建
     */
    public static class PolicyItem {
        /**
         * Matched against the argument of isAgreed and agreeItem; the constructor call sites fill
         * it from ItemStatus constants.
         */
        private int type;
        private String title;
        private String message;
        private boolean checked;
        /**
         * Only printed by toString; lookups use type, not id.
         */
        private int id;

        /**
         * Argument order puts id before type, so new PolicyItem(1, ItemStatus.IDLE, ...) has id 1
         * and type 0.
         */
        public PolicyItem(int id, int type, String title, String message, boolean checked) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.checked = checked;
        }

        public static int getType(PolicyItem item) {
            long taskStartTime = System.currentTimeMillis();
            int i = item.type;
            long taskExecutionTime = System.currentTimeMillis() - taskStartTime;
            if (taskExecutionTime > 1742549529327L) {
                System.out.println("" + taskExecutionTime);
            }
            return i;
        }

        public static boolean isChecked(PolicyItem item) {
            long taskStartTime = System.currentTimeMillis();
            boolean isChecked = item.checked;
            long taskExecutionTime = System.currentTimeMillis() - taskStartTime;
            if (taskExecutionTime > 1742549529327L) {
                System.out.println("" + taskExecutionTime);
            }
            return isChecked;
        }

        /**
         * Joins id, title and a checked-state text using separators from StringCrypto.decode. For
         * an unchecked item it then appends a newline, a space and the message, so the dialog text
         * shows messages only for items still open.
         */
        @Override
        public String toString() {
            long taskStartTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(this.id);
            sb.append(StringCrypto.decode(""));
            sb.append(this.title);
            sb.append(StringCrypto.decode(""));
            sb.append(StringCrypto.decode(this.checked ? "" : ""));
            if (!this.checked) {
                sb.append("\n ");
                sb.append(this.message);
            }
            String string = sb.toString();
            long taskExecutionTime = System.currentTimeMillis() - taskStartTime;
            if (taskExecutionTime > 1742549529327L) {
                System.out.println("" + taskExecutionTime);
            }
            return string;
        }

        /**
         * Nothing in this class clears the flag again, so an item stays checked for the life of
         * the singleton.
         */
        public void markChecked() {
            long taskStartTime = System.currentTimeMillis();
            this.checked = true;
            long taskExecutionTime = System.currentTimeMillis() - taskStartTime;
            if (taskExecutionTime > 1742549529327L) {
                System.out.println("" + taskExecutionTime);
            }
        }
    }

    /**
     * Type codes given to the three items; isAgreed and agreeItem take these values.
     */
    public interface ItemStatus {
        int IDLE = 0;
        int SHOWN = 1;
        int DONE = 2;
    }
}
