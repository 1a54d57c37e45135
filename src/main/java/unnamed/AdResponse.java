/*
 * Extends BaseResponse with three string fields, which fastjson binds to the JSON keys adpos_id,
 * error_type and result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告响应配置
 */
public class AdResponse extends BaseResponse {
    /**
     * 广告位ID
     */
    @JSONField(name = "adpos_id")
    public String adposId;
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "result_info")
    public String resultInfo;
}
