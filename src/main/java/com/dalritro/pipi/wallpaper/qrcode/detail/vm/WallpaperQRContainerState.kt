/*
 * Packs the QR wallpaper container's state into a Parcel so the page can restore it after being
 * recreated. The state covers the bitmap size, pan and zoom, the QR overlay rectangle and angle,
 * and the image source. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel is read back strictly in sequence.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.vm

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * 码图容器的状态：壁纸图尺寸、平移缩放、二维码区域与角度、所用图片，页面重建时据此恢复
 */
data class WallpaperQRContainerState(
    val bitmapWidth: Float,
    val bitmapHeight: Float,
    val offsetX: Float,
    val offsetY: Float,
    val scaleFactor: Float,
    val overlayRect: RectF?,
    val rotation: Float,
    val hasBitmap: Boolean,
    val localImagePath: String?,
    val imageUrl: String?,
    val materialId: String
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel wrote them; one step out of order shifts
     * every later value. A null materialId comes back as an empty string, since the property
     * cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable(RectF::class.java.classLoader),
        parcel.readFloat(),
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    /**
     * The write order here is the format that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(bitmapWidth)
        parcel.writeFloat(bitmapHeight)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeFloat(scaleFactor)
        parcel.writeParcelable(overlayRect, flags)
        parcel.writeFloat(rotation)
        // A Parcel has no boolean write, so true is stored as 1 and false as 0, and the reader
        // checks for 1.
        parcel.writeInt(if (hasBitmap) 1 else 0)
        parcel.writeString(localImagePath)
        parcel.writeString(imageUrl)
        parcel.writeString(materialId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static CREATOR field, which is why the companion
     * object has that name.
     */
    companion object CREATOR : Parcelable.Creator<WallpaperQRContainerState> {
        override fun createFromParcel(parcel: Parcel): WallpaperQRContainerState = WallpaperQRContainerState(parcel)
        override fun newArray(size: Int): Array<WallpaperQRContainerState?> = arrayOfNulls(size)
    }
}
