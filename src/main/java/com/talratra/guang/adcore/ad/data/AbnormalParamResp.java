package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class AbnormalParamResp {
    public static class AbnormalParam {
    }
    private List<AbnormalParamResp.AbnormalParam> riskPlatforms;

    public List<AbnormalParamResp.AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }
}
