// Stand-in for MMKV's log level (com.tencent.mmkv; MMKV's native library has no JVM build).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
