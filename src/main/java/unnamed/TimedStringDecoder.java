/*
 * Resolves a string through LookupTable.lookup and returns the result unchanged, printing the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

public class TimedStringDecoder {
    public static String decodeString(String str){
        long startTime=System.currentTimeMillis();
        String decodeStr = LookupTable.lookup(str);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549541236L){
            System.out.println(costTime+"ms)");
        }
        return decodeStr;
    }
}
