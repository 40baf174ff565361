/*
 * Converts ThemeMedia to and from JSON objects for Moshi. fromJson matches each key against a
 * fixed option table, decodes its value with a type-specific adapter into a nullable local, and
 * skips unknown keys. It builds the object only after the closing brace, once every field has been
 * seen. toJson always writes all seven keys in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeMediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThemeMedia>() {
  /**
   * Order matters: selectName returns the position of a matching key in this list, and the when
   * branches in fromJson rely on those positions, 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("media_id", "file_name",
      "file_size", "media_thumbnail_url", "media_type", "expiration_datetime", "new_flg")

  /**
   * Shared by mediaId, fileSize and mediaType; stringAdapter below is likewise shared by fileName
   * and mediaThumbnailUrl.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mediaId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expirationDateTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "newFlg")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ThemeMedia").append(')')
    }

  /**
   * Parses one JSON object; the reader must be positioned at its opening brace, because
   * beginObject is called first.
   */
  override fun fromJson(reader: JsonReader): ThemeMedia {
    var mediaId: Int? = null
    var fileName: String? = null
    var fileSize: Int? = null
    var mediaThumbnailUrl: String? = null
    var mediaType: Int? = null
    var expirationDateTime: Long? = null
    var newFlg: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once instead of leaving the local unset, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> mediaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId",
            "media_id", reader)
        1 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "file_name", reader)
        2 -> fileSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize",
            "file_size", reader)
        3 -> mediaThumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaThumbnailUrl",
            "media_thumbnail_url", reader)
        4 -> mediaType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "media_type", reader)
        5 -> expirationDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDateTime",
            "expiration_datetime", reader)
        6 -> newFlg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newFlg",
            "new_flg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null and fails here, naming both the Kotlin
    // property and the JSON key. For example, an object without new_flg throws for newFlg even
    // when the other six keys are valid.
    return ThemeMedia(
        mediaId = mediaId ?: throw Util.missingProperty("mediaId", "media_id", reader),
        fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
        fileSize = fileSize ?: throw Util.missingProperty("fileSize", "file_size", reader),
        mediaThumbnailUrl = mediaThumbnailUrl ?: throw Util.missingProperty("mediaThumbnailUrl", "media_thumbnail_url", reader),
        mediaType = mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader),
        expirationDateTime = expirationDateTime ?: throw Util.missingProperty("expirationDateTime", "expiration_datetime", reader),
        newFlg = newFlg ?: throw Util.missingProperty("newFlg", "new_flg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ThemeMedia?) {
    // The check runs before beginObject, so nothing has been written to the writer when it fails.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_id")
    intAdapter.toJson(writer, value.mediaId)
    writer.name("file_name")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("file_size")
    intAdapter.toJson(writer, value.fileSize)
    writer.name("media_thumbnail_url")
    stringAdapter.toJson(writer, value.mediaThumbnailUrl)
    writer.name("media_type")
    intAdapter.toJson(writer, value.mediaType)
    writer.name("expiration_datetime")
    longAdapter.toJson(writer, value.expirationDateTime)
    writer.name("new_flg")
    booleanAdapter.toJson(writer, value.newFlg)
    writer.endObject()
  }
}
