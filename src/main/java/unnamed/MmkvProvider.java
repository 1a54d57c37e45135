package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 按 id 打开一份 MMKV 存储（MMKV 由 SdkCore 初始化）。
 */
public class MmkvProvider {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
