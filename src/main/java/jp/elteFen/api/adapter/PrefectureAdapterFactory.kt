package jp.elteFen.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.elteFen.datamodel.Prefecture
import java.lang.reflect.Type

/**
 * [Prefecture] travels as its numeric code ("prefecture_code": 13). A code that names no
 * prefecture, like JSON null, reads as null (no prefecture chosen).
 */
class PrefectureAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Prefecture::class.java) return null
        return PrefectureAdapter().nullSafe()
    }

    private class PrefectureAdapter : JsonAdapter<Prefecture>() {
        override fun fromJson(reader: JsonReader): Prefecture? = Prefecture.of(reader.nextInt())

        override fun toJson(writer: JsonWriter, value: Prefecture?) {
            writer.value(value?.code)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = PrefectureAdapterFactory()
    }
}
