/*
 * Describes the layout of a picture card: where its content sits, whether the title and button
 * show, and the colour and button styles. Moshi's generated adapter maps the snake_case JSON names
 * on the fields and the enum constants. For the parcel, each enum is written by its Kotlin
 * constant name and each flag as an int. The Creator reads these five values back in the same
 * order.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class PictureCardStyle(
    val position: Position,
    @Json(name = "display_title")
    val displayTitle: Boolean,
    @Json(name = "color_style")
    val colorStyle: ColorStyle,
    @Json(name = "button_style")
    val buttonStyle: ButtonStyle,
    @Json(name = "display_button")
    val displayButton: Boolean
) : DataModel, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are parcelled by name(), not by their JSON string. BOTTOM_LEFT is written as
        // "BOTTOM_LEFT", which valueOf accepts on read, while "bottom_left" would throw.
        out.writeString(position.name)
        out.writeInt(if (displayTitle) 1 else 0)
        out.writeString(colorStyle.name)
        out.writeString(buttonStyle.name)
        out.writeInt(if (displayButton) 1 else 0)
    }

    enum class Position {
        @Json(name = "center")
        CENTER,
        @Json(name = "bottom_left")
        BOTTOM_LEFT
    }

    enum class ColorStyle {
        @Json(name = "white")
        WHITE,
        @Json(name = "black")
        BLACK
    }

    enum class ButtonStyle {
        @Json(name = "solid")
        SOLID,
        @Json(name = "outline")
        OUTLINE
    }

    class Creator : Parcelable.Creator<PictureCardStyle> {
        /**
         * valueOf throws IllegalArgumentException on an unknown name. The three enum strings and
         * two int flags must be read in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = PictureCardStyle(
            Position.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            ColorStyle.valueOf(parcel.readString()!!),
            ButtonStyle.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PictureCardStyle>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureCardStyle> = Creator()
    }
}
