/*
 * Static, non-instantiable entry point that turns a protobuf ad config response into a
 * PositionConfigBean by handing it to ResponseMapper.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

/**
 * 广告位配置回包转成配置对象。
 */
public final class AdConfigConverter {
    private AdConfigConverter() {
    }

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        return ResponseMapper.toPositionConfig(resp);
    }
}
