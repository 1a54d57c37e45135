/*
 * Bundles four Int fields and one Double so they can be serialized with kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package com.dalritro.pipi.wallpaper.qrcode.list.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LayerInfo(
    var h: Int = 0,
    var t: Double = 0.0,
    var w: Int = 0,
    var x: Int = 0,
    var y: Int = 0
) : Parcelable {
    /**
     * Android finds this companion by its CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LayerInfo> {
        override fun createFromParcel(parcel: Parcel): LayerInfo {
            return LayerInfo(parcel)
        }

        override fun newArray(size: Int): Array<LayerInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them (h, t, w, x, y), so changing one
     * order without the other scrambles values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(h)
        parcel.writeDouble(t)
        parcel.writeInt(w)
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    override fun describeContents(): Int {
        return 0
    }

}
