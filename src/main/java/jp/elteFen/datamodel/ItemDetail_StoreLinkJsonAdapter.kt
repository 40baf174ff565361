/*
 * Converts a store link between a JSON object with "text" and "url" keys and ItemDetail.StoreLink,
 * handing each value to an adapter that Moshi supplies. fromJson reads the object once, sorting
 * values by their key index in options and skipping unknown keys. It builds the result only after
 * endObject, so an absent key can be reported. Both fields are required, so a JSON null or a
 * missing key throws.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ItemDetail が持つクラスのひとつ，[ItemDetail.StoreLink] 用のJsonAdapterクラス．
 */
class ItemDetail_StoreLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemDetail.StoreLink>() {

    /**
     * Key order here sets the indexes that fromJson matches: 0 is "text" and 1 is "url".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java,
        emptySet(), "url")

    override fun toString(): String {
        // 42 is the exact length of the result: 21 for the prefix, 20 for "ItemDetail.StoreLink"
        // and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("ItemDetail.StoreLink")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ItemDetail.StoreLink {
        var text: String? = null
        var url: Uri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    url = uriAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed above because selectName leaves an unmatched name unread
                    // when it returns -1. skipValue then drops the value, even if it is a nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null already failed inside the loop, so any null that reaches this point means
        // the key never appeared, and missingProperty is thrown.
        return ItemDetail.StoreLink(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemDetail.StoreLink?) {
        // A nullable value must be handled by a wrapper such as nullSafe() before this method is
        // called.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("url")
        uriAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
