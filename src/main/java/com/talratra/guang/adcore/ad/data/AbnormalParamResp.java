package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class AbnormalParamResp {
    /** 一个有风险的广告平台：哪些广告位、广告形式与价格以下要补加载 */
    public static class AbnormalParam {
        private String platform;
        private List<String> adIds;
        private List<Integer> adPosTypes;
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }
    }
    private List<AbnormalParamResp.AbnormalParam> riskPlatforms;

    public List<AbnormalParamResp.AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }
}
