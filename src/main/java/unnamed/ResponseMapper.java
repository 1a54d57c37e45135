/*
 * Turns an ad config protobuf reply into PositionConfigBean by printing it as JSON and parsing
 * that with Gson, so only fields whose JSON names match the bean's are filled; a null reply gives
 * null.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

/**
 * 把服务器回包里的广告位配置转成 {@link PositionConfigBean}（字段同名）。
 */
public final class ResponseMapper {
    private ResponseMapper() {
    }

    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            return null;
        }
        return GsonUtils.fromJson(JsonFormat.printToString(resp), PositionConfigBean.class);
    }
}
