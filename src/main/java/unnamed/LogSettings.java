package unnamed;

/** SDK 是否输出调试日志 */
public class LogSettings {
    public static boolean debug;
}
