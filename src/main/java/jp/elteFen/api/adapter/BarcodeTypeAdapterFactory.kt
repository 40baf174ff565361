package jp.elteFen.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.elteFen.membership.domain.model.BarcodeType
import java.lang.reflect.Type

/**
 * [BarcodeType] travels as its name in any case ("qr", "EAN13"); [BarcodeType.of] maps text it
 * does not know to UNKNOWN. It is written as the constant's name.
 */
class BarcodeTypeAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != BarcodeType::class.java) return null
        return BarcodeTypeAdapter().nullSafe()
    }

    private class BarcodeTypeAdapter : JsonAdapter<BarcodeType>() {
        override fun fromJson(reader: JsonReader): BarcodeType = BarcodeType.of(reader.nextString())

        override fun toJson(writer: JsonWriter, value: BarcodeType?) {
            writer.value(value?.name)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = BarcodeTypeAdapterFactory()
    }
}
