/*
 * Empty class that declares no members.
 */
package com.talratra.guang.pack.activity;

public class YGSdkWebActivity {
}
