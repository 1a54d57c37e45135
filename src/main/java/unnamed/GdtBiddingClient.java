/*
 * Builds and sends server-to-server bid requests for an ad position and hands the reply to a
 * BidCallback as a GDTS2SBiddingBean.Resp. requestBidding picks one of two paths from the host
 * config version and AdPositionManager2 flags. The JSON path fills BidRequest objects, posts them
 * through HttpRequestFactory and copies the JSON reply field by field into protobuf builders. The
 * protobuf path posts a GDTS2SBiddingBean.Req through ProtoRequest and passes the parsed reply
 * straight on. Both paths gather the same inputs: app identity, screen size, connection type,
 * device identifiers, whether the package checked by isWxInstalled is present, and an SDK version
 * read by reflection.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests server-to-server bids for GDT ad positions.
 */
public final class GdtBiddingClient extends BaseAdLoader {
    /**
     * Returns the one shared client held by InstanceHolder; the first call creates it, so
     * SdkCore's application context must already be available then.
     */
    public static GdtBiddingClient getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Reads the SDK version constant via reflection; empty when it is not available.
     */
    public static String getOpenSdkVersion() {
        try {
            Class<?> sdkClass = Class.forName(sdkClassName);
            Field field = sdkClass.getDeclaredField(versionFieldName);
            field.setAccessible(true);
            // The field is static, so the object passed to get is ignored; a non-String value
            // makes the cast throw, which the catch below turns into an empty result.
            Object object = field.get(sdkClass);
            return object == null ? "" : (String) object;
        } catch (Throwable ignored) {

        }
        return "";
    }

    /**
     * Lazy holder: the JVM initialises this class, and so builds the client, only on the first
     * getInstance call, and class initialisation runs once even when several threads race.
     */
    public static class InstanceHolder {
        private static final GdtBiddingClient instance = new GdtBiddingClient();

        private InstanceHolder() {
        }

        public static GdtBiddingClient getInstance() {
            return instance;
        }
    }

    /**
     * Decoded once during class initialisation; this one is the package name isWxInstalled checks,
     * and the next two name the class and static field that getOpenSdkVersion reads.
     */
    private static final String wxPackageName = StringDecoder.decode("");
    private static final String versionFieldName = StringDecoder.decode("");
    private static final String sdkClassName = StringDecoder.decode("");

    /**
     * Only whether getPackageInfo returns without throwing matters here; an empty name returns
     * false without asking the package manager, and a missing package or any other throwable also
     * yields false.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo info = SdkCore.getAppContext().getPackageManager().getPackageInfo(packageName, 256);
            return info != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isWxInstalled() {
        return isPackageInstalled(wxPackageName);
    }

    public String getBidToken() {
        return null;
    }

    /**
     * Both paths run network calls asynchronously and report only through handler. The JSON path
     * receives adCacheKey as its last string argument, while the protobuf path receives sessionId.
     */
    @WorkerThread
    public void requestBidding(String appId, String posId, String sourceKey, String adCacheKey, String sessionId, BidCallback<GDTS2SBiddingBean.Resp> handler) {
        // Newer host versions read the switch by key, older ones use the fallback flag
        if (SdkCore.getConfigVersion() >= 30500) {
            // For example, config version 30600 asks whether the decoded key is sampled, while
            // 29900 looks only at isFallbackEnabled; if the chosen check is false, the protobuf
            // path below runs.
            if (AdPositionManager2.getInstance().isSampled(StringDecoder.decode(""))) {
                requestBiddingNew(appId, posId, sourceKey, adCacheKey, handler);
                return;
            }
        } else {
            if (AdPositionManager2.getInstance().isFallbackEnabled()) {
                requestBiddingNew(appId, posId, sourceKey, adCacheKey, handler);
                return;
            }
        }
        requestBiddingLegacy(appId, posId, sourceKey, sessionId, handler);
    }

    /**
     * Private so that InstanceHolder is the only creator; the base loader keeps the application
     * context, which the protobuf path later passes to ProtoRequest.
     */
    private GdtBiddingClient() {
        super(SdkCore.getAppContext());
    }

    /**
     * Each call builds a fresh BidRequest with exactly one impression, so nothing is shared
     * between concurrent requests except the singleton itself.
     */
    private void requestBiddingNew(String appId, String posId, String sourceKey, String sessionId, BidCallback<GDTS2SBiddingBean.Resp> handler) {
        BidRequest bidRequest = new BidRequest();
        // The report id is written both at the top level and on the impression below, so both JSON
        // objects carry it.
        bidRequest.appKey = StatsReporter.getReportId();

        BidRequest.BidRequestBody bidRequests = new BidRequest.BidRequestBody();
        bidRequests.appKey = StatsReporter.getReportId();
        bidRequests.tagId = StringDecoder.decode("");

        BidRequest.BidRequestBody.ScreenSize screenSize = new BidRequest.BidRequestBody.ScreenSize();
        screenSize.height = ScreenUtils.getAppScreenHeight();
        screenSize.width = ScreenUtils.getAppScreenWidth();
        bidRequests.screen = screenSize;
        bidRequests.posId = posId;

        List<BidRequest.BidRequestBody> requestBodies = new ArrayList<>();
        requestBodies.add(bidRequests);
        bidRequest.imps = requestBodies;

        BidRequest.AppInfo appInfo = new BidRequest.AppInfo();
        appInfo.appId = appId;
        appInfo.bundle = AppUtils.getAppPackageName();
        appInfo.name = getAppName(SdkCore.getAppContext());
        bidRequest.app = appInfo;

        BidRequest.DeviceInfo2 deviceInfo = new BidRequest.DeviceInfo2();
        deviceInfo.ua = DeviceInfo3.getUserAgent();
        deviceInfo.height = ScreenUtils.getScreenHeight();
        deviceInfo.width = ScreenUtils.getAppScreenWidth();
        deviceInfo.connectionType = getConnectionType();
        deviceInfo.imei = DeviceInfo3.getDeviceId(SdkCore.getAppContext());
        // Derived from the raw device id just read, so both the plain and the encoded form travel
        // in the same request.
        deviceInfo.encodedImei = ValueWrapper2.encode(deviceInfo.imei);
        deviceInfo.sessionId = sessionId;
        BidRequest.DeviceInfo2.DeviceIdInfo deviceIdInfo = new BidRequest.DeviceInfo2.DeviceIdInfo();
        deviceIdInfo.value = StringDecoder.decode("");
        deviceInfo.ids = deviceIdInfo;
        deviceInfo.make = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.os = StringDecoder.decode("");
        deviceInfo.osv = Build.VERSION.RELEASE;
        deviceInfo.deviceType = StringDecoder.decode("");
        deviceInfo.language = StringDecoder.decode("");

        BidRequest.DeviceInfo2.GeoInfo geoInfo = new BidRequest.DeviceInfo2.GeoInfo();
        geoInfo.oaid = SdkCore.getSharedStore().getOaid();
        geoInfo.deviceIdentifier = DeviceInfoUtils.getDeviceIdentifier(SdkCore.getAppContext());
        deviceInfo.geo = geoInfo;
        bidRequest.device = deviceInfo;

        BidRequest.ExtInfo extInfo = new BidRequest.ExtInfo();
        extInfo.sourceKey = sourceKey;
        extInfo.wxInstalled = isWxInstalled();
        extInfo.opensdkVer = getOpenSdkVersion();
        extInfo.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        bidRequest.ext = extInfo;
        try {
            String url = StringDecoder.decode("");
            // The request object is serialised to a string with fastjson and re-parsed as an
            // org.json object because jsonBody takes a JSONObject.
            JSONObject bodyJson = new JSONObject(JSON.toJSONString(bidRequest));
            // Encryption, signing and gzip are all switched off, so the body goes out as plain
            // JSON by POST.
            HttpRequestFactory.create(SdkCore.getAppContext())
                    .disableEncryption().disableSignature().disableGzip()
                    .url(url).method(Request.Method.POST).jsonBody(bodyJson).onSuccess(response -> {
                try {
                    // Missing top-level keys become empty strings rather than errors, so a sparse
                    // reply still yields a Resp.
                    GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(""), ""))
                            .setBidid(response.optString(StringDecoder.decode(""), ""))
                            .setCur(response.optString(StringDecoder.decode(""), ""))
                            .setToken(response.optString(StringDecoder.decode(""), ""))
                            .setNbr(response.optString(StringDecoder.decode(""), ""));
                    JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(""));
                    // An absent or empty seatbid array leaves the Resp with no seat bids, and the
                    // handler still gets onSuccess.
                    if (seatbidArray != null && seatbidArray.length() > 0) {
                        for (int i = 0; i < seatbidArray.length(); i++) {
                            JSONObject seatbidItem = seatbidArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped silently, so the seat
                            // bid count can be lower than the array length.
                            if (seatbidItem != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                seatbidBuilder.setSeat(seatbidItem.optString(StringDecoder.decode(""), ""));
                                JSONArray bidArray = seatbidItem.optJSONArray(StringDecoder.decode(""));
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int j = 0; j < bidArray.length(); j++) {
                                        JSONObject bidItem = bidArray.optJSONObject(j);
                                        if (bidItem != null) {
                                            // A price that is not numeric makes parseDouble throw;
                                            // the catch below then fails the whole reply instead
                                            // of dropping that one bid.
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidItem.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                    .setLurl(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setNurl(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setId(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setImpid(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setCid(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setCrid(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setBundle(bidItem.optString(StringDecoder.decode(""), ""))
                                                    .setH(bidItem.optInt(StringDecoder.decode(""), bidRequest.device.height))
                                                    .setW(bidItem.optInt(StringDecoder.decode(""), bidRequest.device.width));
                                            seatbidBuilder.addBid(bidBuilder.build());
                                        }
                                    }
                                }
                                // A seat is added even when its bid list is empty or absent.
                                resp.addSeatbid(seatbidBuilder.build());
                            }
                        }
                    }
                    handler.onSuccess(resp.build());
                } catch (Exception e) {
                    // Any parsing error ends here, so the handler gets either onSuccess or onFail
                    // for a reply, never both.
                    handler.onFail(e.getMessage());
                }
            }).onError(error -> {
                // Used only when the error object is null, so onFail always receives a message
                // argument.
                String fallbackMessage = StringDecoder.decode("");
                handler.onFail(error != null ? error.getMessage() : fallbackMessage);
            }).build().execute();
        } catch (Exception e) {
            // Catches failures while building or sending the request, such as fastjson or org.json
            // throwing, before any listener is registered.
            handler.onFail(e.getMessage());
        }
    }

    /**
     * Unlike the JSON path, the reply arrives already parsed as a Resp and is handed on without
     * copying.
     */
    private void requestBiddingLegacy(String appId, String posId, String buyerId, String sessionId, BidCallback<GDTS2SBiddingBean.Resp> handler) {
        // Read once and reused for the device message below.
        int connectType = getConnectionType();
        GDTS2SBiddingBean.Ext gdtExt = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(GuardedStrings.of(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(GuardedStrings.of(appId))
                .setBundle(GuardedStrings.of(AppUtils.getAppPackageName()))
                .setName(GuardedStrings.of(getAppName(SdkCore.getAppContext())))
                .build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(GuardedStrings.of(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(GuardedStrings.of(DeviceInfo3.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectType)
                .setIfa(GuardedStrings.of(DeviceInfo3.getDeviceId(SdkCore.getAppContext())))
                .setMake(GuardedStrings.of(Build.MANUFACTURER))
                .setModel(GuardedStrings.of(Build.MODEL))
                .setOsv(GuardedStrings.of(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(GuardedStrings.of(SdkCore.getSharedStore().getOaid()))
                        .setAndroidId(GuardedStrings.of(DeviceInfoUtils.getDeviceIdentifier(SdkCore.getAppContext())))
                        .build()).build();

        // createBuilder receives the Resp default instance, and setResponsePrototype receives the
        // built Req message holding ext, app, the single impression, session id and device.
        ProtoRequest.createBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setResponsePrototype(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(gdtExt)
                        .setApp(app)
                        .addImp(imp)
                        .setSessionId(GuardedStrings.of(sessionId))
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoUtils.buildUrl(DeviceInfoUtils.getSdkEndpoint(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(Request.Method.POST).setSuccessListener(response -> {
                    // The reply is formatted as JSON text only when debug logging is on, avoiding
                    // that work otherwise.
                    if (AdLogger.isDebug()) {
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
                    }
                    handler.onSuccess(response);
                }).setErrorListener(error -> handler.onFail(error.getMessage())).build().execute();
    }

    /**
     * Tries the utility lookup first, then the label from the application info; if both fail or
     * stay empty, the result is an empty string, never null.
     */
    private String getAppName(Context context) {
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        return appName;
    }

    /**
     * Maps the current network type to the numeric code sent in both request forms: ethernet 1,
     * Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any other type, or an exception while reading it, leaves 0.
     */
    private int getConnectionType() {
        int connectionType = 0;
        try {
            NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
            if (netType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                connectionType = 1;
            } else if (netType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                connectionType = 2;
            } else if (netType == NetworkUtils.NetworkType.NETWORK_2G) {
                connectionType = 4;
            } else if (netType == NetworkUtils.NetworkType.NETWORK_3G) {
                connectionType = 5;
            } else if (netType == NetworkUtils.NetworkType.NETWORK_4G) {
                connectionType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connectionType;
    }
}
