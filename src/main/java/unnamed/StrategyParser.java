/*
 * Converts a protobuf strategy-file response into a Catalog, and renders a Catalog back into a
 * summary string. parseResponse maps each flash-list config to a Section whose groups come from
 * parseGroups. parseGroups builds Batch objects whose items come from parseItems. Each address
 * maps to a Section through parseAddress. describeStrategy reads the two resulting lists and
 * appends their counts and section titles.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyParser {

    /**
     * Null lists count as zero, so the output never fails on a partly filled Catalog. For example,
     * two records and one entry give a total of 3, followed by 2 and 1. A list's title block is
     * written only when that list is non-empty.
     */
    public static String describeStrategy(Catalog catalog) {
        long curs = System.currentTimeMillis();
        ArrayList<Catalog.Section> s1 = catalog.getRecords();
        ArrayList<Catalog.Section> s2 = catalog.getEntries();
        StringBuilder sb = new StringBuilder();
        int t1 = s1 != null ? s1.size() : 0;
        int t2 = s2 != null ? s2.size() : 0;
        int t3 = t1 + t2;
        sb.append(StringCrypto.decode(""));
        sb.append(t3);
        sb.append(StringCrypto.decode(""));
        sb.append(t1);
        sb.append(StringCrypto.decode(""));
        if (t1 > 0) {
            sb.append(StringCrypto.decode(""));
            for (Catalog.Section sec : s1) {
                sb.append(sec.getTitle());
                sb.append(StringCrypto.decode(""));
            }
            sb.append(StringCrypto.decode(""));
        }
        sb.append(StringCrypto.decode(""));
        sb.append(t2);
        sb.append(StringCrypto.decode(""));
        if (t2 > 0) {
            sb.append(StringCrypto.decode(""));
            for (Catalog.Section sec : s2) {
                sb.append(sec.getTitle());
                sb.append(StringCrypto.decode(""));
            }
            sb.append(StringCrypto.decode(""));
        }
        String result = sb.toString();
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549528617L) System.out.println(cure+"");
        return result;
    }

    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse rsp) {
        long curs = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> list1 = rsp.getFlashList();
        // A null source list leaves the matching Catalog list unset, while an empty one yields an
        // empty list. describeStrategy counts both cases as zero.
        if (list1 != null) {
            ArrayList<Catalog.Section> records = new ArrayList<>();
            // The list is attached before it is filled, so the Catalog sees every section added
            // below.
            catalog.setRecords(records);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig cfg : list1) {
                Catalog.Section sec = new Catalog.Section();
                sec.setTitle(cfg.getAutoStrategyId());
                sec.setLevel(cfg.getAdPositionType());
                sec.setGroups(parseGroups(cfg.getAdAutoStrategyTablesList()));
                records.add(sec);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> list2 = rsp.getAddrList();
        if (list2 != null) {
            ArrayList<Catalog.Section> entries = new ArrayList<>();
            catalog.setEntries(entries);
            for (AdAutoStrategyFileProto.AutoStrategyAddress addr : list2) {
                entries.add(parseAddress(addr));
            }
        }
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549528617L) System.out.println(cure+"");
        return catalog;
    }

    /**
     * Address sections carry no groups; their URL goes into the label, which records never set.
     */
    private static Catalog.Section parseAddress(AdAutoStrategyFileProto.AutoStrategyAddress src) {
        long curs = System.currentTimeMillis();
        Catalog.Section dest = new Catalog.Section();
        dest.setTitle(src.getAutoStrategyId());
        dest.setLevel(src.getAdPositionType());
        dest.setGroups(null);
        dest.setLabel(src.getUrl());
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549528617L) System.out.println(cure+"");
        return dest;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so callers must check for null.
     */
    private static ArrayList<Catalog.Metrics> parseItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> stratItems) {
        long curs = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> list = null;
        if (stratItems != null && stratItems.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : stratItems) {
                Catalog.Metrics m = new Catalog.Metrics();
                // The high gap goes to count and the low gap to offset. Both are cast to int, so
                // fractional or out-of-range values are not kept exactly.
                m.setCount((int) item.getEcpmGapHigh());
                m.setOffset((int) item.getEcpmGapLow());
                m.setSize(item.getOrdinate());
                m.setRatio(item.getProbability());
                list.add(m);
            }
        }
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549528617L) System.out.println(cure+"");
        return list;
    }

    /**
     * Returns null for null or empty input, like parseItems. A group with no details therefore
     * gets null items.
     */
    private static ArrayList<Catalog.Batch> parseGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> stratGroups) {
        long curs = System.currentTimeMillis();
        ArrayList<Catalog.Batch> list = null;
        if (stratGroups != null && stratGroups.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup grp : stratGroups) {
                Catalog.Batch b = new Catalog.Batch();
                b.setIndex(grp.getAbscissa());
                // The high bid price becomes rank and the low one total, each cast to int.
                b.setRank((int) grp.getBidPriceHigh());
                b.setTotal((int) grp.getBidPriceLow());
                b.setItems(parseItems(grp.getAutoStrategyDetailsList()));
                // The platform list is stored as the protobuf getter returns it.
                b.setTags(grp.getAdPlatformsList());
                list.add(b);
            }
        }
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549528617L) System.out.println(cure+"");
        return list;
    }
}
