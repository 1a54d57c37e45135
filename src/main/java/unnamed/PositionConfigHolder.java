/*
 * Holds one PositionConfigBean, possibly null. Every read through getBean flags a non-null bean
 * with setUsePresetCache(true) before handing it back.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean bean;
    public boolean enabled;

    public void setBean(PositionConfigBean bean) {
        long beginTime = System.currentTimeMillis();
        this.bean = bean;
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549528596L) {
            System.out.println(taskExecutionTime + "ms)");
        }
    }

    /**
     * Reading has a side effect: the stored bean is flagged to use the preset cache on every call.
     * Null comes back unchanged if setBean was never called or was given null.
     */
    @Nullable
    public PositionConfigBean getBean() {
        long beginTime = System.currentTimeMillis();
        if (this.bean != null) {
            this.bean.setUsePresetCache(true);
        }
        final PositionConfigBean bean = this.bean;
        long taskExecutionTime = System.currentTimeMillis() - beginTime;
        if (taskExecutionTime > 1742549528596L) {
            System.out.println(taskExecutionTime + "ms)");
        }
        return bean;
    }
}
