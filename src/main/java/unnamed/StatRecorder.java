/*
 * Records statistics events, either by firing a GET at a given URL or by handing an event key and
 * JSON data to the StatCacheManager singleton. That singleton is obtained with the context field
 * inherited from BaseAdLoader. recordEventDeferred queues the same recording on TaskExecutor, so
 * it returns before the cache is touched.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class StatRecorder extends BaseAdLoader {

    public StatRecorder(final Context context) {
        super(context);
    }

    public void sendEvent(String url) {
        long startTime=System.currentTimeMillis();
        // Method code 0 is Volley's GET. No body is sent and only a success listener is set, so
        // only success is logged.
        newRequest().setUrl(url).setMethod(0).setBody(null)
                .setSuccessListener(response-> {
                    long startTime1=System.currentTimeMillis();
                    AdLogger.info(null, StringCrypto.decode(""));
                    long costTim1=System.currentTimeMillis()-startTime1;
                    if(costTim1>1742549541219L){
                        System.out.println(costTim1+"");
                    }
        }).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549541219L){
            System.out.println(costTime+"");
        }
    }

    public void recordEvent(String eventKey, JSONObject eventData) {
        long startTime=System.currentTimeMillis();
        // Recording is synchronous here and runs on the caller's thread.
        StatCacheManager.getInstance(context).recordEvent(eventKey, eventData);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549541219L){
            System.out.println(costTime+"");
        }
    }

    @Override
    public String getTag() {
        long startTime=System.currentTimeMillis();
        String eventKey = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549541219L){
            System.out.println(costTime+"");
        }
        return eventKey;
    }


    public void recordEventDeferred(String eventKey, JSONObject eventData) {
        long startTime= System.currentTimeMillis();
        // The lambda keeps the eventData reference, not a copy, so changes the caller makes before
        // the task runs are what get recorded.
        TaskExecutor.execute(() -> recordEventInternal(eventKey, eventData));
        long costTime= System.currentTimeMillis()-startTime;
        if(costTime>1742549541219L){
            System.out.println(costTime+"");
        }
    }

    private void recordEventInternal(String eventKey, JSONObject eventData) {
        long startTime=System.currentTimeMillis();
        recordEvent(eventKey, eventData);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549541219L){
            System.out.println(costTime+"");
        }
    }
}
