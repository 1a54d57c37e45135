/*
 * Carries one theme's render settings as a Serializable value. It can be built with fixed
 * defaults, with only the ex field supplied, or from a JSONObject. The two plain constructors set
 * the same defaults, while the JSON constructor takes every field from the object through opt
 * lookups and applies none of those defaults. toString joins decoded labels with each field for a
 * readable dump.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCrypto;

public class RenderObject implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    public static final long serialVersionUID = 3741669080426329793L;
    public boolean allowZoomAnimation;

    public int depth;
    public String ex;
    public boolean fm;
    public String getFrom;
    public float[] gyro;
    public int mVersion;
    public boolean mb;
    public boolean original;
    public String themeDesc;
    public String themeName;

    @Override
    public String toString() {

        // Arrays.toString prints "null" when gyro is null, which happens after the JSON
        // constructor finds no array.
        return StringCrypto.decode("") + this.themeName + "'"
                + StringCrypto.decode("") + this.themeDesc + "'"
                + StringCrypto.decode("") + this.getFrom + "'"
                + StringCrypto.decode("") + this.allowZoomAnimation
                + StringCrypto.decode("") + Arrays.toString(this.gyro)
                + StringCrypto.decode("") + this.ex + "'"
                + StringCrypto.decode("") + this.mVersion
                + StringCrypto.decode("") + this.mb + StringCrypto.decode("")
                + this.fm + "}";
    }

    public RenderObject() {
        this.themeName = StringCrypto.decode("");
        this.themeDesc = StringCrypto.decode("");
        this.allowZoomAnimation = true;
        // Three-element default; code reading gyro should not assume this length, because the JSON
        // constructor sizes it from the input.
        this.gyro = new float[]{0.4f, 0.2f, 0.05f};
        this.ex = null;
    }

    public RenderObject(String str) {
        this.themeName = StringCrypto.decode("");
        this.themeDesc = StringCrypto.decode("");
        this.allowZoomAnimation = true;
        this.gyro = new float[]{0.4f, 0.2f, 0.05f};
        this.ex = null;
        // The earlier null assignment is overwritten with the argument, which may itself be null.
        this.ex = str;
    }

    public RenderObject(JSONObject jSONObject) {
        // Missing keys fall back to org.json opt defaults: false for booleans, 0 for ints and an
        // empty string for strings. So allowZoomAnimation ends false here, not true as in the
        // other constructors.
        this.original = jSONObject.optBoolean(StringCrypto.decode(""));
        this.allowZoomAnimation = jSONObject.optBoolean(StringCrypto.decode(""));
        this.depth = jSONObject.optInt(StringCrypto.decode(""));
        // optString gives an empty string rather than null when the key is absent, so ex is not
        // null after this constructor.
        this.ex = jSONObject.optString(StringCrypto.decode(""));
        this.fm = jSONObject.optBoolean(StringCrypto.decode(""));
        this.getFrom = jSONObject.optString(StringCrypto.decode(""));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCrypto.decode(""));
        if (optJSONArray != null) {
            // The array is sized from the JSON, so [0.4, 0.2] yields a two-element gyro, and
            // non-numeric items become NaN through optDouble. If the array is absent, gyro stays
            // null.
            this.gyro = new float[optJSONArray.length()];
            for (int i = 0; i < optJSONArray.length(); i++) {
                this.gyro[i] = (float) optJSONArray.optDouble(i);
            }
        }
        this.mVersion = jSONObject.optInt(StringCrypto.decode(""));
        this.mb = jSONObject.optBoolean(StringCrypto.decode(""));
        this.themeDesc = jSONObject.optString(StringCrypto.decode(""));
        this.themeName = jSONObject.optString(StringCrypto.decode(""));
    }
}
