/*
 * Converts PictureCardStyle to and from a JSON object of five required keys: "position",
 * "display_title", "color_style", "button_style" and "display_button". Each of the three nested
 * style types has its own adapter from the Moshi instance, while both flags share one Boolean
 * adapter. fromJson fills nullable locals in any key order and skips unknown keys. After the
 * object closes, it throws for the first absent key in constructor order. toJson writes all five
 * keys in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PictureCardStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureCardStyle>() {
    /**
     * Positions in this list are the indexes selectName returns, from 0 for position up to 4 for
     * display_button, and the when branches in fromJson depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "display_title", "color_style", "button_style", "display_button")

    private val positionAdapter: JsonAdapter<PictureCardStyle.Position> = moshi.adapter(PictureCardStyle.Position::class.java, emptySet(),
        "position")

    /**
     * One primitive Boolean adapter serves both display_title and display_button. It reads only
     * JSON true or false; a string such as "true" is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "displayTitle")

    /**
     * How ColorStyle values are spelled in JSON is set by that type and its adapter, not here.
     */
    private val colorStyleAdapter: JsonAdapter<PictureCardStyle.ColorStyle> = moshi.adapter(PictureCardStyle.ColorStyle::class.java, emptySet(),
        "colorStyle")

    private val buttonStyleAdapter: JsonAdapter<PictureCardStyle.ButtonStyle> = moshi.adapter(PictureCardStyle.ButtonStyle::class.java, emptySet(),
        "buttonStyle")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PictureCardStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureCardStyle {
        var position: PictureCardStyle.Position? = null
        var displayTitle: Boolean? = null
        var colorStyle: PictureCardStyle.ColorStyle? = null
        var buttonStyle: PictureCardStyle.ButtonStyle? = null
        var displayButton: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "position", reader)
                // displayTitle and displayButton are separate locals, so each flag must appear on
                // its own; one does not default from the other.
                1 -> displayTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTitle",
                    "display_title", reader)
                2 -> colorStyle = colorStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorStyle",
                    "color_style", reader)
                3 -> buttonStyle = buttonStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonStyle",
                    "button_style", reader)
                4 -> displayButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayButton",
                    "display_button", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only position and display_title throws for color_style, the
        // first missing property checked.
        return PictureCardStyle(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            displayTitle = displayTitle ?: throw Util.missingProperty("displayTitle", "display_title", reader),
            colorStyle = colorStyle ?: throw Util.missingProperty("colorStyle", "color_style", reader),
            buttonStyle = buttonStyle ?: throw Util.missingProperty("buttonStyle", "button_style", reader),
            displayButton = displayButton ?: throw Util.missingProperty("displayButton", "display_button", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PictureCardStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("display_title")
        booleanAdapter.toJson(writer, value_.displayTitle)
        writer.name("color_style")
        colorStyleAdapter.toJson(writer, value_.colorStyle)
        writer.name("button_style")
        buttonStyleAdapter.toJson(writer, value_.buttonStyle)
        writer.name("display_button")
        booleanAdapter.toJson(writer, value_.displayButton)
        writer.endObject()
    }
}
