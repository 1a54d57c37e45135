/*
 * Classifies a loaded ad into one of two sources by searching its title, then its subtitle, for
 * substrings from two static keyword sets. resolveAdSource reads both texts from the loader's ad
 * data, logs each, and tries matchesKeywordsOne before matchesKeywordsTwo, so set one wins when a
 * text matches both. The first matcher call that finds its set null runs initKeywords, which
 * rebuilds both sets at once; later calls reuse them. Each method times itself in a finally block
 * and prints the elapsed milliseconds only past a fixed threshold. A null result means no source
 * was found.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 平台标题到广告源映射
 */
public class AdSourceResolver3 {

    /**
     * Substrings that mark source one. It stays null until initKeywords first runs. After that it
     * holds the decoded entries added there, and any entries that decode to equal text are kept
     * once because this is a set.
     */
    private static CopyOnWriteArraySet<String> keywordsOne;
    /**
     * Substrings that mark source two. It is built in the same initKeywords call as keywordsOne,
     * but it is assigned first, so a decode that throws partway can leave this set non-null while
     * keywordsOne is still null.
     */
    private static CopyOnWriteArraySet<String> keywordsTwo;

    /**
     * Value returned by resolveAdSource when the title or subtitle contains a keywordsOne entry.
     * It is decoded once, when the class is initialized, not on each call.
     */
    private static final String resultOne = StringCrypto.decode("");
    /**
     * Value returned by resolveAdSource when a text matches no keywordsOne entry but does contain
     * a keywordsTwo entry.
     */
    private static final String resultTwo = StringCrypto.decode("");

    /**
     * Returns resultOne or resultTwo for the first text that matches, or null when adLoader or its
     * ad data is null, both texts are empty, or nothing matches. For example, a title matching
     * only keywordsTwo returns resultTwo without the subtitle ever being read. An empty title with
     * a subtitle matching keywordsOne returns resultOne.
     */
    public static String resolveAdSource(AdLoader adLoader) {
        // Start time for the elapsed check in the finally block. That block runs on every return
        // path, including the early returns inside the nested try blocks.
        long start = System.currentTimeMillis();
        try {
            // Both null checks guard the later getAdData calls. The ad data is fetched again for
            // the title and again for the subtitle rather than being kept in a local variable.
            if (adLoader != null && adLoader.getAdData() != null) {
                // 先检查大标题
                String topTitle = adLoader.getAdData().getTitle();
                // Logs the raw title before the emptiness check, so a null title is still logged,
                // with string concatenation turning it into the text "null".
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + topTitle);
                // A null or empty title skips matching entirely and falls through to the subtitle
                // check below.
                if (!TextUtils.isEmpty(topTitle)) {
                    // The try also covers the lazy initKeywords call made inside the matchers. A
                    // Throwable raised while building the sets on the title pass is caught here,
                    // and the subtitle pass then tries to build them again.
                    try {
                        // Set one is tested first. A title holding keywords from both sets
                        // therefore resolves to resultOne, and matchesKeywordsTwo is not called
                        // for it.
                        if (matchesKeywordsOne(topTitle)) {
                            return resultOne;
                        } else if (matchesKeywordsTwo(topTitle)) {
                            return resultTwo;
                        }
                    } catch (Throwable e) {
                        // 匹配出错时继续检查小标题
                    }
                }

                // 再检查小标题
                String subTitle = adLoader.getAdData().getSubTitle();
                // The subtitle is reached only when the title was empty, threw during matching, or
                // matched neither set. Its value is logged the same way as the title.
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + subTitle);
                if (!TextUtils.isEmpty(subTitle)) {
                    try {
                        // Same priority as the title check: a keywordsOne hit returns before
                        // keywordsTwo is consulted.
                        if (matchesKeywordsOne(subTitle)) {
                            return resultOne;
                        } else if (matchesKeywordsTwo(subTitle)) {
                            return resultTwo;
                        }
                    } catch (Throwable e) {
                        // 匹配出错时按未匹配处理
                    }
                }
            }
            // Reached when the ad data is missing or neither text matched either set. Callers must
            // handle the null result.
            return null;
        } finally {
            // Elapsed wall-clock milliseconds for the whole lookup, including any keyword setup
            // triggered on this call. The value is printed to standard output only when it exceeds
            // the limit on the next line; otherwise nothing is output.
            long du = System.currentTimeMillis() - start;
            if (du > 1742549533152L) {
                System.out.println(du + "");
            }
        }
    }

    // 广告源一关键词匹配规则
    private static boolean matchesKeywordsOne(String title) {
        // Returns true when the title contains any keywordsOne entry as a substring, scanning in
        // set order and stopping at the first hit. A null or empty title returns false without
        // building the sets. For example, with an entry "ab", the titles "xaby" and "ab" both
        // match, while "aXb" does not.
        long start = System.currentTimeMillis();

        try {
            // Checked before the lazy setup, so empty input never triggers building the keyword
            // sets.
            if (TextUtils.isEmpty(title)) {
                return false;
            }

            // initKeywords replaces both fields with new sets, so this call also rebuilds
            // keywordsTwo. Any exception it throws leaves this method through the finally block
            // without being caught here.
            if (keywordsOne == null) {
                initKeywords();
            }

            if (keywordsOne != null) {
                // Iteration over a CopyOnWriteArraySet walks a snapshot of its array. A rebuild
                // that assigns a new set to the field during this loop does not affect the loop,
                // which keeps reading the old set.
                for (String tmp : keywordsOne) {
                    // String.contains is case-sensitive and matches anywhere in the title, not
                    // only at word boundaries.
                    if (title.contains(tmp)) {
                        return true;
                    }
                }
            }

            return false;
        } finally {
            // Same timing rule as resolveAdSource: the elapsed time is printed only above the
            // fixed limit.
            long du = System.currentTimeMillis() - start;
            if (du > 1742549533152L) {
                System.out.println(du + "");
            }
        }
    }

    // 广告源二关键词匹配规则
    private static boolean matchesKeywordsTwo(String title) {
        // Mirror of matchesKeywordsOne over keywordsTwo. resolveAdSource calls it only after
        // matchesKeywordsOne has returned false for the same text. A null or empty title returns
        // false.
        long start = System.currentTimeMillis();

        try {
            if (TextUtils.isEmpty(title)) {
                return false;
            }

            // A null keywordsTwo triggers a full rebuild that replaces keywordsOne too, even when
            // keywordsOne was already filled.
            if (keywordsTwo == null) {
                initKeywords();
            }

            if (keywordsTwo != null) {
                for (String tmp : keywordsTwo) {
                    // The first keywordsTwo entry found anywhere in the title ends the scan with
                    // true.
                    if (title.contains(tmp)) {
                        return true;
                    }
                }
            }

            return false;
        } finally {
            long du = System.currentTimeMillis() - start;
            // The elapsed time is printed only when it exceeds the fixed limit.
            if (du > 1742549533152L) {
                System.out.println(du + "");
            }
        }
    }

    /**
     * Builds both keyword sets from scratch and replaces any sets already present. keywordsTwo
     * gets 2 add calls and keywordsOne gets 265, each value passed through StringCrypto.decode.
     * Nothing is caught here, so a failing decode propagates to the calling matcher and then to
     * the catch in resolveAdSource.
     */
    private static void initKeywords() {
        long start = System.currentTimeMillis();

        try {
            // Each field receives a new empty set before its entries are added. For each set, the
            // fields then point at the new set and no longer at any earlier one.
            keywordsTwo = new CopyOnWriteArraySet<>();
            keywordsTwo.add(StringCrypto.decode(""));
            keywordsTwo.add(StringCrypto.decode(""));

            // CopyOnWriteArraySet copies its backing array on every add. Filling it one entry at a
            // time therefore costs work that grows with the square of the entry count, paid again
            // on each rebuild.
            keywordsOne = new CopyOnWriteArraySet<>();


            // CopyOnWriteArraySet keeps insertion order, so the order of these adds is the order
            // in which matchesKeywordsOne tests the entries.
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
            keywordsOne.add(StringCrypto.decode(""));
        } finally {
            // Measures only the time spent building the sets. The value is printed only when it
            // exceeds the fixed limit.
            long du = System.currentTimeMillis() - start;
            if (du > 1742549533152L) {
                System.out.println(du + "");
            }
        }
    };
}
