/*
 * Immutable pairing of a log tag with whether logging under that tag is on.
 */
package com.talratra.guang.base.log;

/**
 * 一项 SDK 日志配置：日志标签与是否输出。
 */
public class LogConfigE {

    public final String tag;
    public final boolean enabled;

    public LogConfigE(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
}
