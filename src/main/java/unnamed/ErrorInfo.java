/*
 * Holds the result as public mutable fields with no methods, so the filling code sets them
 * directly. No field has an initializer: the lists and strings stay null until assigned, code and
 * timeValue start at 0, and the flags start false.
 */
package unnamed;

import java.util.List;

/**
 * 设备上报的结果：账号信息之外，服务端下发的开关、文案与不再上报的错误码。
 */
public class ErrorInfo extends AccountInfo {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public String textA;
    public String textB;
    public String textC;
    public String textD;
    public String textE;
    public String textF;
    public String textG;
    public String textH;
    public long timeValue;
    public List<String> items;
    /** 上报失败时不再单独上报的错误码 */
    public List<String> excludedCodes;
    /** 调试日志里列出的结果码、说明、广告位与详情 */
    public int code;
    public String message;
    public String positionId;
    public String detail;
}
