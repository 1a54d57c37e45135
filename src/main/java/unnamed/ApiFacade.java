package unnamed;

import java.util.List;

public class ApiFacade {
    
    public static void submitRecord(String category, String key, String value, int code, String extra) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logRecord(category, key, value, code, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static void submitTriple(String category, String key, String value) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logTriple(category, key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static void submitIds(int prodId, int posId, int sourceId, List<String> idList) {
        long startTime = System.currentTimeMillis();
        LogManager.getInstance().logIds(prodId, posId, sourceId, idList);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    public static int checkStatus(String category, String key, String id, boolean checkProd, boolean checkPos) {
        long startTime = System.currentTimeMillis();
        int status = LogManager.getInstance().queryStatus(category, key, id, checkProd, checkPos);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549528902L) {
            System.out.println(elapsed + "ms)");
        }
        return status;
    }
}
