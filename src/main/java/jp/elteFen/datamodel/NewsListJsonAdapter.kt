/*
 * Maps a JSON object holding "banners" and "news" arrays to a NewsList and back. fromJson walks
 * the keys once and hands each matched value to a list adapter fetched from Moshi at construction.
 * It keeps the results in locals and builds the NewsList only after the object closes. toJson
 * writes both keys in a fixed order through the same adapters.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NewsListJsonAdapter(moshi: Moshi) : JsonAdapter<NewsList>() {
  /**
   * Key order sets the indexes selectName returns below: 0 for "banners", 1 for "news".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banners", "news")

  private val listOfBannerAdapter: JsonAdapter<List<Banner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
      "banners")

  private val listOfNewsAdapter: JsonAdapter<List<News>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(),
      "news")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NewsList").append(')') }

  public override fun fromJson(reader: JsonReader): NewsList {
    var banners: List<Banner>? = null
    var news: List<News>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> banners = listOfBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
            "banners", reader)
        1 -> news = listOfNewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are skipped along with their whole value, nested arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required and are checked only once the object is consumed; a repeated key
    // keeps its last value.
    return NewsList(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader),
        news = news ?: throw Util.missingProperty("news", "news", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsList?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    listOfBannerAdapter.toJson(writer, value_.banners)
    writer.name("news")
    listOfNewsAdapter.toJson(writer, value_.news)
    writer.endObject()
  }
}
