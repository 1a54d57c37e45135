package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 使用固定渠道名的加载池
public class NamedChannelAdapter extends AbstractAdLoaderPool {
    private final String channelName;

    public NamedChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long l = System.currentTimeMillis();
        String s = channelName;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529036L) {
            System.out.println(l1 + "ms)");
        }
        return s;
    }

    @Override
    public boolean tryAddLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean b = super.tryAddLoader(loader);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529036L) {
            System.out.println(l1 + "ms)");
        }
        return b;
    }

    @Override
    public void setMaxSize(int maxSize) {
        long l = System.currentTimeMillis();
        super.setMaxSize(maxSize);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529036L) {
            System.out.println(l1 + "ms)");
        }
    }

    @Override
    public int getSize() {
        long l = System.currentTimeMillis();
        int s = super.getSize();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529036L) {
            System.out.println(l1 + "ms)");
        }
        return s;
    }

    @Override
    public void removeLoader(AdLoader loader, boolean b) {
        long l = System.currentTimeMillis();
        super.removeLoader(loader, b);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529036L) {
            System.out.println(l1 + "ms)");
        }
    }
}
