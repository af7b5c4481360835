/*
 * Describes one element of an app page: a title, a link, an image, an aspect string, and header
 * and footer text, which are read from the JSON keys header_text and footer_text. Like AppPage, it
 * writes itself to a Parcel and reads itself back, and AppPage reads and writes lists of these
 * elements.
 */
package com.daldalor.fan_engine.api.models.apppage

import android.os.Parcel
import android.os.Parcelable
import com.daldalor.fan_engine.enums.AppPageElementAspectRatio
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * aspect is the only mutable field. Its FIVE_OF_ONE default applies only when a caller leaves the
 * argument out, so the Parcel constructor keeps a null that was written as null.
 */
data class AppPageElement(
        val title: String?,
        val url: String?,
        val image_url: String?,
        var aspect: String? = AppPageElementAspectRatio.FIVE_OF_ONE.aspect,
        @SerializedName("header_text") val header: String?,
        @SerializedName("footer_text") val footer : String?
        ) : Serializable, Parcelable {

    /**
     * The six reads must match the six writes in writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(image_url)
        parcel.writeString(aspect)
        parcel.writeString(header)
        parcel.writeString(footer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * AppPage's createTypedArrayList uses this object to build each element of its list.
     */
    companion object CREATOR : Parcelable.Creator<AppPageElement> {
        override fun createFromParcel(parcel: Parcel): AppPageElement {
            return AppPageElement(parcel)
        }

        override fun newArray(size: Int): Array<AppPageElement?> {
            return arrayOfNulls(size)
        }
    }

}
