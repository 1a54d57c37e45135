/*
 * Collects device and app details, merges them with a stored profile and caller data, and hands
 * events to senders, queuing them while a login is active. A lazily created singleton is built
 * with device details only when no login is active, and otherwise gets them later from
 * init(false). Public track methods funnel through track() into report(), which either queues the
 * event in pendingEvents or sends it. The profile in jsonStore is read and written only under a
 * lock on that store, so a load-modify-save sequence is not interleaved with another one.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
	private static final String TAG = StringCrypto.decode("");
	/**
	 * Set before buildDeviceInfo() runs so the id can be added to the map; it stays null while a
	 * login is active at construction.
	 */
	private String deviceId = null ;
	/**
	 * Unmodifiable snapshot from buildDeviceInfo(), null until it is built; report() copies it as
	 * the base of every sent event.
	 */
	private Map<String, Object> deviceInfo;
	private final JsonStore jsonStore;
	private final CacheStore configProvider;
	/**
	 * Created on first queue and used as its own lock; events are appended in arrival order and
	 * replayed in that order.
	 */
	private List<PendingEvent> pendingEvents;
    private SimpleDateFormat dateFormat;
	
	/**
	 * One queued call to track(), holding its arguments unchanged until replay.
	 */
	public class PendingEvent {
		public String eventName;
		public String key;
		public JSONObject data;
		public PendingEvent(String eventName, String key, JSONObject data) {
			this.eventName = eventName;
			this.key = key;
			this.data = data;
		}
	}

	public interface Keys {
		String KEY_FIRST = StringCrypto.decode("");
		String KEY_SECOND = StringCrypto.decode("");
		String KEY_THIRD = StringCrypto.decode("");
	}
	
	/**
	 * Holder idiom: INSTANCE is created on the first getInstance() call, and JVM class
	 * initialization makes that creation happen once even across threads.
	 */
	public static class InstanceHolder {
		private final static EventReporter5 INSTANCE = new EventReporter5();
		private InstanceHolder() {
		}
		public static EventReporter5 getInstance() {
			long startTime = System.currentTimeMillis();
			EventReporter5 tempObj =  INSTANCE;
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1742549529319L) {
				System.out.println(elapsed + "");
			}
			return tempObj;
		}
	}
	
	/**
	 * The login check runs only once, at first access; if a login is active then, device details
	 * wait for init(false).
	 */
	private EventReporter5()
	{
		if (!LoginManager.getInstance().isLoggedIn())
		{
			this.deviceId = DeviceInfo3.getAndroidId(SdkCore.getAppContext());
			this.deviceInfo = buildDeviceInfo();
		}
		jsonStore = new JsonStore();
		configProvider = new CacheStore();
	}

	public static EventReporter5 getInstance() {
		long startTime = System.currentTimeMillis();
		EventReporter5 tempObj = InstanceHolder.getInstance();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
		return tempObj;
	}
	
	/**
	 * The list is created without a lock, and only the add itself is synchronized.
	 */
	private void cachePending(String eventName, String key, JSONObject data ) {

		long startTime = System.currentTimeMillis();
		if (pendingEvents == null) {
			pendingEvents = new ArrayList<EventReporter5.PendingEvent>();
		}

		synchronized (this.pendingEvents)
		{
			pendingEvents.add(new PendingEvent(eventName, key, data));
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
	}
	
	/**
	 * Returns true when no date has been cached. Otherwise it compares the cached string with
	 * utcNow formatted by the lazily built formatter, so it is true only when both render to the
	 * same text.
	 */
	private boolean isSameDay(long utcNow) {

		long startTime = System.currentTimeMillis();
		String cacheDateString = this.configProvider.load();
		if (TextUtils.isEmpty(cacheDateString))
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1742549529320L) {
				System.out.println(elapsed + "");
			}
			return true;
		}

		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(StringCrypto.decode(""), Locale.getDefault());
		}

		boolean tempObj =  cacheDateString.equals(dateFormat.format(utcNow));
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
		return tempObj;
	}

    /**
     * Shared entry for the public track methods; passes no listeners, so sends from here report no
     * result to a caller.
     */
    private void track(String eventName, String key, JSONObject data)
    {
		long startTime = System.currentTimeMillis();
		report(eventName, key, data, null, null);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    /**
     * Sends an empty data object, so the event carries only the merged device and profile fields
     * plus key.
     */
    public void trackSimple(String key)
    {
		long startTime = System.currentTimeMillis();

		track(StringCrypto.decode(""), key, new JSONObject());

		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    public void trackData(JSONObject data)
    {
		long startTime = System.currentTimeMillis();
		track(StringCrypto.decode(""), null, data);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    public void trackEvent(String eventName, JSONObject data)
    {
		long startTime = System.currentTimeMillis();
		track(StringCrypto.decode(""), eventName, data);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    
    /**
     * Replaces the stored profile with an empty object instead of deleting it, so later loads
     * still return a JSONObject.
     */
    public void resetProfile()
    {
		long startTime = System.currentTimeMillis();
		synchronized (this.jsonStore)
		{
			this.jsonStore.save(new JSONObject());
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    /**
     * A null argument is ignored. Otherwise data is merged into the loaded profile and the merged
     * result is saved back.
     */
    public void updateProfile(JSONObject data)
    {
		long startTime = System.currentTimeMillis();
		if (data == null)
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1742549529320L) {
				System.out.println(elapsed + "");
			}
		    return;
		}
		synchronized (this.jsonStore)
		{
		    JSONObject json = this.jsonStore.load();
		    DeviceInfo2.mergeJsonIgnoreCase(data, json);
		    this.jsonStore.save(json);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    /**
     * Returns the object loaded from the store; the lock covers only the load, not what the caller
     * does with it.
     */
    public JSONObject getProfile()
    {

		long startTime = System.currentTimeMillis();
		synchronized (this.jsonStore)
		{
			JSONObject json = this.jsonStore.load();
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1742549529320L) {
				System.out.println(elapsed + "");
			}
			return json;
		}
    }
    
    /**
     * Load, remove and save happen under one lock, so a concurrent updateProfile() cannot restore
     * the key between these steps.
     */
    public void removeProfileKey(String key)
    {
		long startTime = System.currentTimeMillis();
		synchronized (this.jsonStore)
		{
		    JSONObject json = this.jsonStore.load();
		    json.remove(key);
		    this.jsonStore.save(json);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    /**
     * Only the false argument does work: it rebuilds device id and details, then replays every
     * queued event through track() in order and empties the queue. A true argument does nothing.
     */
    public void init(boolean force)
    {
		long startTime = System.currentTimeMillis();
		if ((!force))
		{
			// The id is read before buildDeviceInfo() so the new map includes it.
			this.deviceId = DeviceInfo3.getAndroidId(SdkCore.getAppContext());
			this.deviceInfo = buildDeviceInfo();
			if (this.pendingEvents != null)
			{
				synchronized (this.pendingEvents)
				{
					for (PendingEvent event : this.pendingEvents) {
						track(event.eventName, event.key, event.data);
					}
					this.pendingEvents.clear();
				}
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    private void report(String eventName, String key, JSONObject data, Callbacks.ResponseListener<JSONObject> lst, Callbacks.ErrorListener errorListener)
    {

		long startTime = System.currentTimeMillis();
		// While logged in, events are queued and sent later by init(false).
		if (LoginManager.getInstance().isLoggedIn())
		{
			cachePending(eventName, key, data);
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1742549529320L) {
				System.out.println(elapsed + "");
			}
		    return;
		}

		try
		{
		    if (StringCrypto.decode("").equals(eventName))
		    {
		    	
				// Fields are layered in order: device details first, then the stored profile, then
				// the caller's data, so a later layer's value wins on a shared key.
				JSONObject json = new JSONObject(this.deviceInfo);
				
				synchronized (this.jsonStore)
				{
				    DeviceInfo2.copyJson(this.jsonStore.load(), json);
				}
				
				DeviceInfo2.copyJson(data, json);
				String networkName = NetworkUtil2.getNetworkTypeName(SdkCore.getAppContext());
				// Stores whether the network name equals a decoded constant, and then the name
				// itself under another key.
				json.put(StringCrypto.decode(""), networkName.equals(StringCrypto.decode("")));
				json.put(StringCrypto.decode(""), networkName);
				long utcNow = System.currentTimeMillis();
				json.put(StringCrypto.decode(""), isSameDay(utcNow));

				// When the merged event has a given field and the device map has a given key, the
				// device value is put back, undoing any profile or data override.
				if (json.has(StringCrypto.decode("")) && this.deviceInfo.containsKey(StringCrypto.decode("")))
				{
					json.put(StringCrypto.decode(""), this.deviceInfo.get(StringCrypto.decode("")));
				}
				if (SdkCore.isDebugConfig())
				{
					JSONObject logObj = new JSONObject();
				    logObj.put(key, json);
                    AdLogger.logDebug(StringCrypto.decode(""), JsonUtils.formatJson(logObj.toString()));
				}
	    	    // Sent under the caller's key; with trackData() that key is null.
	    	    EventReporter3.getInstance(SdkCore.getAppContext()).sendEvent(key, json);

		    }
		    else {

		    	// Other event names send only the caller's data, without device or profile fields.
		    	// A name that matches neither branch sends nothing.
		    	JSONObject json = new JSONObject();
		    	DeviceInfo2.copyJson(data, json);
		    	
		    	if(StringCrypto.decode("").equals(eventName)) {
		    		ReportSender  report = ReportSender.getInstance();
		    		report.sendReport(json, lst, errorListener);
		    	}
		    	else if(StringCrypto.decode("").equals(eventName)) {
		    		ReportSender  report = ReportSender.getInstance();
		    		report.sendReportWithFlag(json, lst, errorListener);
		    	}
		    	
		    }
		}
		catch (JSONException e)
		{
		    e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
    /**
     * Passes the listeners on, so the caller learns the result of the send.
     */
    public void reportInit(JSONObject data, Callbacks.ResponseListener<JSONObject> lst, Callbacks.ErrorListener errorListener)
    {
		long startTime = System.currentTimeMillis();

		report(StringCrypto.decode(""), null, data, lst, errorListener);

		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
    }
    
	/**
	 * Builds the device map once per call and wraps it unmodifiable, so report() can read it
	 * without copying or locking.
	 */
	private Map<String, Object> buildDeviceInfo() {

		long startTime = System.currentTimeMillis();
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(StringCrypto.decode(""), StringCrypto.decode(""));
		
		// sdk version
		try {
			// A failure here is swallowed, leaving the version entries out of the map while the
			// rest is still built.
			SwitchConfig switchConfig = ServiceLocator.get(SwitchConfig.class);
			map.put(StringCrypto.decode(""), switchConfig.getConfigValue());
			map.put(StringCrypto.decode("") , switchConfig.getSDKVersionCode());
			map.put(StringCrypto.decode("") , switchConfig.getSDKVersionCode());
		} catch (Exception ex) {
		}

		// system version.
		String  systemVersion = Build.VERSION.RELEASE;
		// A null release string is replaced by a decoded default so the map never holds null here.
		map.put(StringCrypto.decode(""), systemVersion == null ?StringCrypto.decode("") : systemVersion);

		// ROM.
		map.put(StringCrypto.decode(""), DeviceInfo2.getRomName());
		
		// device model.
		String modelName = Build.MODEL;
		if (TextUtils.isEmpty(modelName))
			map.put(StringCrypto.decode(""), StringCrypto.decode(""));
		else
			map.put(StringCrypto.decode(""), modelName.trim());

		// app version.
		try {
			// On failure the version name is logged and left out; later entries are still added.
			PackageInfo packageInfo = SdkCore.getAppContext().getPackageManager().getPackageInfo(SdkCore.getAppContext().getPackageName(), 0);
			map.put(StringCrypto.decode(""), packageInfo.versionName);
		} catch (Exception e) {
			AdLogger.logInfo(TAG, StringCrypto.decode(""));
			AdLogger.logError(TAG, e);
		}
		
		//width and height
		DisplayMetrics metrics = SdkCore.getAppContext().getResources().getDisplayMetrics();
		// Defaults that stay in use below API 17 and that the catch block stores if the display
		// lookup fails.
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		try {
			WindowManager windowManager = (WindowManager) SdkCore.getAppContext().getSystemService(StringCrypto.decode(""));
			Display display = windowManager.getDefaultDisplay();

			int screen = display.getRotation();

			Point point=new Point();
			
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
				// Real size includes system decorations, so it can exceed the metrics values read
				// above.
				display.getRealSize(point);
				width=point.x;
				height=point.y;
			}
			
			// The rotation chooses which dimension goes under each key, so the stored values can
			// follow orientation rather than fixed width and height.
			map.put(StringCrypto.decode(""), DeviceInfo2.pickByMode(screen, width, height));
			map.put(StringCrypto.decode(""), DeviceInfo2.pickValueForZeroOrTwo(screen, width, height));
			
		} catch (Exception e) {
			map.put(StringCrypto.decode(""), width);
			map.put(StringCrypto.decode(""), height);
		}
		
		// Added only when an id was read; an empty or null id leaves the key absent.
		if (!TextUtils.isEmpty(this.deviceId))
		{
			map.put(StringCrypto.decode(""), this.deviceId);
		}

		Map<String, Object> tempObj = Collections.unmodifiableMap(map);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1742549529320L) {
			System.out.println(elapsed + "");
		}
		return tempObj;
	}
}
