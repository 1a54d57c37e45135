/*
 * Three public string fields with no logic; any of them may be null.
 */
package com.talratra.guang.pack.bean;

/**
 * 隐私说明的一条：应用类目（入参）、对外的类目名与说明文字。
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
