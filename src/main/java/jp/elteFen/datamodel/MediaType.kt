/*
 * Media kinds, read from JSON as "image" or "video".
 */
package jp.elteFen.datamodel

import com.squareup.moshi.Json

enum class MediaType {
    @Json(name = "image")
    IMAGE,

    @Json(name = "video")
    VIDEO
}
