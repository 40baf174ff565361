/*
 * Models a banner decoded from JSON and parcelled between Android components. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field: the optional id as a flag plus value,
 * three Uris as Parcelables, the view type as its constant name, then width and height.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * バナーデータ
 * @property id ID
 * @property image 画像リソースURL
 * @property thumbnail サムネイル画像リソースURL
 * @property url banner url(指定がある場合にのみ有効)
 * @property viewType view_type 以降の仕様3種
 * @property width 画像リソースのwidth
 * @property height 画像リソースのheight
 */
@JsonClass(generateAdapter = true)
data class Banner(
    val id: Int? = null,
    val image: Uri,
    val thumbnail: Uri,
    val url: Uri?,
    @Json(name = "view_type")
    val viewType: ViewType,
    val width: Int,
    val height: Int
) : DataModel, Parcelable {

    /**
     * The Json names map the JSON strings "webview", "url_scheme" and "none" to these constants.
     */
    enum class ViewType {
        /** @suppress */
        @Json(name = "webview")
        WEBVIEW,

        /** @suppress */
        @Json(name = "url_scheme")
        URL_SCHEME,

        /** @suppress */
        @Json(name = "none")
        NONE
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then the value when present
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeParcelable(image, flags)
        dest.writeParcelable(thumbnail, flags)
        // url may be null: writeParcelable records the null and readParcelable then returns null.
        // image and thumbnail must be present, or their !! reads throw.
        dest.writeParcelable(url, flags)
        // Stored by constant name and restored with valueOf, so renaming a constant breaks reading
        // parcels written under the old name.
        dest.writeString(viewType.name)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // The flag is read first: 0 gives a null id, otherwise the next int is the id. For
            // example, id 42 was written as 1 then 42.
            return Banner(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                image = parcel.readParcelable(Banner::class.java.classLoader)!!,
                thumbnail = parcel.readParcelable(Banner::class.java.classLoader)!!,
                url = parcel.readParcelable(Banner::class.java.classLoader),
                viewType = ViewType.valueOf(parcel.readString()!!),
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }
}
