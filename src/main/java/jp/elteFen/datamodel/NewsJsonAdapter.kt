/*
 * Converts `News` objects to and from JSON objects with snake_case keys, using Moshi. The
 * constructor gets one delegate adapter per field type from the given `Moshi`, and some fields
 * share a delegate. `fromJson` matches each key against `options` by position and gathers the
 * values in local nullable variables. It then builds a `News` and fails if a required key is
 * missing or null. `toJson` writes all seventeen keys back in the same order as `options`.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {

  /**
   * The position of each name is the number `selectName` returns, so the `when` branches in
   * `fromJson` depend on this order. For example, "view_type" sits at index 3; inserting a key
   * before it would shift every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "description", "view_type", "url", "link_label",
      "html_url", "published_at", "updated_at", "new", "update", "media", "category",
      "picture_card_style", "external_content", "item_headline", "items")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "id")

  /**
   * Shared by title, description and link_label; its result may be null and is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "title")

  private val viewTypeAdapter: JsonAdapter<ViewType> =
      moshi.adapter<ViewType>(ViewType::class.java, emptySet<Annotation>(), "viewType")

  private val nullableUriAdapter: JsonAdapter<Uri?> =
      moshi.adapter<Uri?>(Uri::class.java, emptySet<Annotation>(), "url")

  /**
   * Shared by published_at and updated_at; both results are null-checked in `fromJson`.
   */
  private val dateAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, emptySet<Annotation>(), "publishedAt")

  /**
   * Shared by the "new" and "update" keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isNew")

  private val listOfMediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter<List<Media>>(Types.newParameterizedType(List::class.java, Media::class.java),
      emptySet<Annotation>(), "media")

  private val nullableCategoryAdapter: JsonAdapter<News.Category?> =
      moshi.adapter<News.Category?>(News.Category::class.java, emptySet<Annotation>(), "category")

  private val nullablePictureCardStyleAdapter: JsonAdapter<PictureCardStyle?> =
      moshi.adapter<PictureCardStyle?>(PictureCardStyle::class.java, emptySet<Annotation>(),
      "pictureCardStyle")

  private val nullableExternalContentAdapter: JsonAdapter<ExternalContent?> =
      moshi.adapter<ExternalContent?>(ExternalContent::class.java, emptySet<Annotation>(),
      "externalContent")

  /**
   * Same `String` type as `nullableStringAdapter`, but its result for item_headline is rejected
   * when null.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "itemHeadline")

  private val listOfItemSummaryAdapter: JsonAdapter<List<ItemSummary>> =
      moshi.adapter<List<ItemSummary>>(Types.newParameterizedType(List::class.java,
      ItemSummary::class.java), emptySet<Annotation>(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(News)"

  /**
   * Keys may come in any order, and a repeated key keeps its last value. A nullable field left
   * absent stays null. A required field left absent makes the construction below throw
   * `missingProperty`, naming both the property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): News? {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var viewType: ViewType? = null
    var url: Uri? = null
    var linkLabel: String? = null
    var htmlUrl: Uri? = null
    var publishedAt: Date? = null
    var updatedAt: Date? = null
    var isNew: Boolean? = null
    var isUpdate: Boolean? = null
    var media: List<Media>? = null
    var category: News.Category? = null
    var pictureCardStyle: PictureCardStyle? = null
    var externalContent: ExternalContent? = null
    var itemHeadline: String? = null
    var items: List<ItemSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once through `unexpectedNull`, before
        // the rest of the object is read.
        0 -> id = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable fields store JSON null directly, as do branches 2, 4, 5, 6 and 12 to 14.
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> viewType = viewTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("viewType", "view_type", reader)
        4 -> url = nullableUriAdapter.fromJson(reader)
        5 -> linkLabel = nullableStringAdapter.fromJson(reader)
        6 -> htmlUrl = nullableUriAdapter.fromJson(reader)
        7 -> publishedAt = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("publishedAt", "published_at", reader)
        8 -> updatedAt = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
        9 -> isNew = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isNew", "new", reader)
        10 -> isUpdate = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isUpdate", "update", reader)
        11 -> media = listOfMediaAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("media", "media", reader)
        12 -> category = nullableCategoryAdapter.fromJson(reader)
        13 -> pictureCardStyle = nullablePictureCardStyleAdapter.fromJson(reader)
        14 -> externalContent = nullableExternalContentAdapter.fromJson(reader)
        15 -> itemHeadline = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("itemHeadline", "item_headline", reader)
        16 -> items = listOfItemSummaryAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the whole value must be consumed, so a nested unknown object or
          // array is dropped and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if several are missing, the first listed
    // is reported. For example, with both id and items absent, the error names id.
    return News(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        description = description,
        viewType = viewType ?: throw Util.missingProperty("viewType", "view_type", reader),
        url = url,
        linkLabel = linkLabel,
        htmlUrl = htmlUrl,
        publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
        reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        isNew = isNew ?: throw Util.missingProperty("isNew", "new", reader),
        isUpdate = isUpdate ?: throw Util.missingProperty("isUpdate", "update", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        category = category,
        pictureCardStyle = pictureCardStyle,
        externalContent = externalContent,
        itemHeadline = itemHeadline ?: throw Util.missingProperty("itemHeadline", "item_headline",
        reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * Hands every property, null ones included, to its delegate under the same keys `fromJson`
   * reads, so output from here can be parsed back into an equal set of fields.
   */
  override fun toJson(writer: JsonWriter, value_: News?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as `options`, though `fromJson` does not require any
    // order.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("view_type")
    viewTypeAdapter.toJson(writer, value_.viewType)
    writer.name("url")
    nullableUriAdapter.toJson(writer, value_.url)
    writer.name("link_label")
    nullableStringAdapter.toJson(writer, value_.linkLabel)
    writer.name("html_url")
    nullableUriAdapter.toJson(writer, value_.htmlUrl)
    writer.name("published_at")
    dateAdapter.toJson(writer, value_.publishedAt)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("new")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("update")
    booleanAdapter.toJson(writer, value_.isUpdate)
    writer.name("media")
    listOfMediaAdapter.toJson(writer, value_.media)
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("picture_card_style")
    nullablePictureCardStyleAdapter.toJson(writer, value_.pictureCardStyle)
    writer.name("external_content")
    nullableExternalContentAdapter.toJson(writer, value_.externalContent)
    writer.name("item_headline")
    stringAdapter.toJson(writer, value_.itemHeadline)
    writer.name("items")
    listOfItemSummaryAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
