/*
 * Looks up the privacy text for one category in a bundled JSON asset and stores the formatted
 * result in MMKV on a background thread. The caller returns right after scheduling the work, so
 * the stored value appears later. Nothing is scheduled while LoginManager reports a restricted
 * state or the category is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

public class PrivacyConfigCache {
    /**
     * Only the first matching config is stored; with no match nothing is written and any earlier
     * stored value stays.
     */
    public static  void cacheCategoryPrivacy(final String category) {
        long a = System.currentTimeMillis();

        if (LoginManager.getInstance().isRestricted()) {
            long b = System.currentTimeMillis() - a;
            if (b > 1742549529309L) {
                System.out.println(b + "");
            }
            return;
        }
        if (TextUtils.isEmpty(category)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1742549529309L) {
                System.out.println(b + "");
            }
            return;
        }
        TaskExecutor.runInBackground(() -> {
            long c = System.currentTimeMillis();

            // A missing or unreadable asset yields null here and ends the task without storing
            // anything.
            String json = ResourceUtils.readAssets2String(StringCrypto.decode(""));
            if (json == null) {
                long b1 = System.currentTimeMillis() - c;
                if (b1 > 1742549529309L) {
                    System.out.println(b1 + "");
                }
                return;
            }
            try {
                // Any parse or storage failure is only printed, and nothing new is stored.
                List<PrivacyConfigBean> configList = JSON.parseArray(json, PrivacyConfigBean.class);
                Iterator<PrivacyConfigBean> it = configList.iterator();
                while (it.hasNext()) {
                    PrivacyConfigBean configBean = it.next();
                    // Matching is exact and case-sensitive on categoryIn, and null entries in the
                    // list are skipped.
                    if (configBean != null && category.equals(configBean.categoryIn)) {
                        // The stored text combines categoryOut and content in the order the
                        // decoded format string places them.
                        String content = String.format(StringCrypto.decode(""), configBean.categoryOut, configBean.content);
                        MmkvProvider.getMmkv(StringCrypto.decode("")).encode(StringCrypto.decode(""), content);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long b2 = System.currentTimeMillis() - c;
            if (b2 > 1742549529309L) {
                System.out.println(b2 + "");
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1742549529309L) {
            System.out.println(b + "");
        }
    }
}
