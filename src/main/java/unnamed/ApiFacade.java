package unnamed;

import java.util.List;

public class ApiFacade {
    
    public static void submitRecord(String param1, String param2, String param3, int param4, String param5) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logRecord(param1, param2, param3, param4, param5);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static void submitTriple(String param1, String param2, String param3) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logTriple(param1, param2, param3);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static void submitIds(int param1, int param2, int param3, List<String> param4) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logIds(param1, param2, param3, param4);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static int checkStatus(String param1, String param2, String param3, boolean param4, boolean param5) {
        long startTime = System.currentTimeMillis();
        int status = LogManager.getInstance().queryStatus(param1, param2, param3, param4, param5);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
        return status;
    }
}
