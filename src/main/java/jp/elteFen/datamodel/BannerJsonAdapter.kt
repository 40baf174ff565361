/*
 * Converts Banner objects to and from JSON objects with the keys id, image, thumbnail, url,
 * view_type, width and height, handing each value to a Moshi adapter obtained once in the
 * constructor. fromJson gathers the fields into nullable locals and records in a bit mask whether
 * id appeared. It then builds the Banner through its ordinary constructor when id was present, or
 * through a reflectively found constructor, cached in constructorRef, when it was not. toJson
 * writes all seven keys in a fixed order, including id and url when they are null.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {

    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "thumbnail", "url", "view_type", "width", "height")

    /**
     * Boxed Int type, so a JSON null decodes to null; used only for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "image")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "url")

    private val viewTypeAdapter: JsonAdapter<Banner.ViewType> = moshi.adapter(Banner.ViewType::class.java, emptySet(), "viewType")

    /**
     * Primitive Int adapter for width and height; a JSON null for either is caught by the ?: throw
     * in fromJson rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Banner)"
    }

    override fun fromJson(reader: JsonReader): Banner {
        var id: Int? = null
        var image: Uri? = null
        var thumbnail: Uri? = null
        var url: Uri? = null
        var viewType: Banner.ViewType? = null
        var width: Int? = null
        var height: Int? = null
        // All bits set means every defaulted parameter is still missing; bit 0 stands for id, the
        // only parameter this adapter treats as having a default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0: 0xffff_fffe.toInt() is -2, and -1 and -2 gives -2, so id
                    // counts as given even when its JSON value is null.
                    mask0 = mask0 and 0xffff_fffe.toInt()
                }
                1 ->
                    image = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)

                2 ->
                    thumbnail = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)

                3 ->
                    url = nullableUriAdapter.fromJson(reader)

                4 ->
                    viewType = viewTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "view_type", reader)

                5 ->
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

                6 ->
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: image, thumbnail, view_type, width 1 and height 2 with no id leave mask0 at -1,
        // so the reflective branch runs; adding "id": null makes it -2, and the direct call runs
        // with id = null.
        if (mask0 == 0xffff_fffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val image_ = image ?: throw Util.missingProperty("image", "image", reader)
            val thumbnail_ = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
            val viewType_ = viewType ?: throw Util.missingProperty("viewType", "view_type", reader)
            return Banner(
                    id = id,
                    image = image_,
                    thumbnail = thumbnail_,
                    url = url,
                    viewType = viewType_,
                    width = width ?: throw Util.missingProperty("width", "width", reader),
                    height = height ?: throw Util.missingProperty("height", "height", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                Banner::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Uri::class.java,
                        Uri::class.java,
                        Uri::class.java,
                        Banner.ViewType::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the Banner parameters, then the mask, whose set bit 0 makes the
            // constructor use its own default for id, then a null marker; required fields still
            // throw missingProperty when absent.
            return constructor.newInstance(
                    id,
                    image ?: throw Util.missingProperty("image", "image", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    url,
                    viewType ?: throw Util.missingProperty("viewType", "view_type", reader),
                    width ?: throw Util.missingProperty("width", "width", reader),
                    height ?: throw Util.missingProperty("height", "height", reader),
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Refuses a null Banner rather than writing JSON null; callers that need nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("image")
        uriAdapter.toJson(writer, value_.image)
        writer.name("thumbnail")
        uriAdapter.toJson(writer, value_.thumbnail)
        writer.name("url")
        nullableUriAdapter.toJson(writer, value_.url)
        writer.name("view_type")
        viewTypeAdapter.toJson(writer, value_.viewType)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Banner>? = null
}
