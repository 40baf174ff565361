package jp.elteFen.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Type
import java.util.Date

/**
 * Dates travel as RFC 3339 / ISO 8601 text, e.g. "2024-04-01T10:00:00+09:00"; they are written in
 * UTC. JSON null reads as null.
 */
class DateAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Date::class.java) return null
        return Rfc3339DateJsonAdapter().nullSafe()
    }

    companion object {
        @JvmField
        val INSTANCE = DateAdapterFactory()
    }
}
