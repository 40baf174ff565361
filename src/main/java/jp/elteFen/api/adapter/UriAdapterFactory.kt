/*
 * Lets Moshi read and write android.net.Uri values as plain strings: the factory serves Uri and
 * its subclasses when no qualifier annotation is present, and wraps its adapter so JSON null
 * passes through both ways.
 */
package jp.elteFen.api.adapter

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * [Uri] values travel as their string form. JSON null reads as null.
 */
class UriAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A declared type may be a concrete Uri subclass, so this checks assignability rather than
        // equality.
        if (annotations.isNotEmpty() || !Uri::class.java.isAssignableFrom(Types.getRawType(type))) return null
        return UriAdapter().nullSafe()
    }

    private class UriAdapter : JsonAdapter<Uri>() {
        override fun fromJson(reader: JsonReader): Uri = Uri.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: Uri?) {
            writer.value(value.toString())
        }
    }

    companion object {
        @JvmField
        val INSTANCE = UriAdapterFactory()
    }
}
