/*
 * Describes one app page with a background image, a title, a page name and its elements. The
 * elements are read from JSON under the "buttons" key. The page also writes itself into an Android
 * Parcel and rebuilds from one, passing each element through AppPageElement's own CREATOR.
 */
package com.daldalor.fan_engine.api.models.apppage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppPage(val id: String?,
                   @SerializedName("background_image_url") val backgroundImageUrl: String?,
                   val title : String?,
                   @SerializedName("page_name") val pageName : String?,
                   @SerializedName("buttons") val appPageElements: List<AppPageElement>?) : Serializable, Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names: swapping two reads would put the title into pageName. A null list written by
     * writeTypedList comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(AppPageElement)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(title)
        parcel.writeString(pageName)
        parcel.writeTypedList(appPageElements)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when it rebuilds an AppPage from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppPage> {
        override fun createFromParcel(parcel: Parcel): AppPage {
            return AppPage(parcel)
        }

        override fun newArray(size: Int): Array<AppPage?> {
            return arrayOfNulls(size)
        }
    }

}
