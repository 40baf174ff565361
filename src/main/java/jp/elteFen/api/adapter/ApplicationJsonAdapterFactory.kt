package jp.elteFen.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Finds the app's own adapter for an app class (package jp.elteFen) by the naming rule the
 * committed adapters follow: jp.elteFen.datamodel.Account.Address -> Account_AddressJsonAdapter in
 * the same package, built with the Moshi instance (and the type arguments, for a generic type).
 * JSON null reads as null. This also serves classes that carry no
 * JsonClass annotation. Classes without such an adapter are left to the next factory.
 */
class ApplicationJsonAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (rawType.isEnum || !rawType.name.startsWith(APP_PACKAGE)) return null
        val adapterName = rawType.name.replace('$', '_') + "JsonAdapter"
        val adapterClass = try {
            Class.forName(adapterName, true, rawType.classLoader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val adapter = if (type is ParameterizedType) {
            adapterClass.getDeclaredConstructor(Moshi::class.java, Array<Type>::class.java)
                .apply { isAccessible = true }
                .newInstance(moshi, type.actualTypeArguments)
        } else {
            adapterClass.getDeclaredConstructor(Moshi::class.java)
                .apply { isAccessible = true }
                .newInstance(moshi)
        }
        return (adapter as JsonAdapter<*>).nullSafe()
    }

    companion object {
        private const val APP_PACKAGE = "jp.elteFen."

        @JvmField
        val INSTANCE = ApplicationJsonAdapterFactory()
    }
}
