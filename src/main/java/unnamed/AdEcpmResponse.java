/*
 * Holds an eCPM payload that fastjson maps from the keys adIdEcpmList and seriesEcpmList: one list
 * of per-code entries and one of per-ad-type entries. Both entry types implement raw Comparable so
 * that the lists can be sorted. Entries group by their identifying fields in ascending order, and
 * within a group the latest execTime comes first. The ecpm values stay as strings and play no part
 * in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmResponse {

    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    public static class AdEcpm implements Comparable {

        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = compareWith((AdEcpm) o);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528604L) {
            System.out.println(duration + "ms)");
        }
        return result;
        }

        /**
         * Orders by adPlatform, then by codeId, both with String.compareTo, then by execTime
         * descending. adPlatform and codeId must be non-null on both objects, or equals and
         * compareTo throw NullPointerException.
         */
        public int compareWith(AdEcpm o) {
        long startTime = System.currentTimeMillis();
            if (this == o) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528603L) {
            System.out.println(duration + "ms)");
        }
        return 0;
    }
            if (!adPlatform.equals(o.adPlatform)) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528603L) {
            System.out.println(duration + "ms)");
        }
        return adPlatform.compareTo(o.adPlatform);
    }
            if (!codeId.equals(o.codeId)) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528603L) {
            System.out.println(duration + "ms)");
        }
        return codeId.compareTo(o.codeId);
    }
            // The operands are swapped so that newer times sort first. For example, this.execTime
            // 200 against o.execTime 100 gives Long.compare(100, 200) = -1, which places this
            // before o.
            int result = Long.compare(o.execTime, execTime);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528603L) {
            System.out.println(duration + "ms)");
        }
        return result;
        }
    }

    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
        // Casts unchecked as in AdEcpm, so any argument that is not a SeriesEcpm throws
        // ClassCastException.
        long startTime = System.currentTimeMillis();
        int result = compareWith((SeriesEcpm) o);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528604L) {
            System.out.println(duration + "ms)");
        }
        return result;
        }

        /**
         * Orders by adType ascending with Integer.compare, then by execTime descending. There are
         * no string fields here, so no null can make the comparison throw.
         */
        public int compareWith(SeriesEcpm o) {
        long startTime = System.currentTimeMillis();
            if (this == o) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528604L) {
            System.out.println(duration + "ms)");
        }
        return 0;
        }
            if (adType != o.adType) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528604L) {
            System.out.println(duration + "ms)");
        }
        return Integer.compare(adType, o.adType);
        }
            // Swapped as in AdEcpm, so among entries with equal adType the one with the larger
            // execTime comes first.
            int result = Long.compare(o.execTime, execTime);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549528604L) {
            System.out.println(duration + "ms)");
        }
        return result;
        }
    }

}
