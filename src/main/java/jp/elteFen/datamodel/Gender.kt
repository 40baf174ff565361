package jp.elteFen.datamodel

import com.squareup.moshi.Json

/**
 * Travels as the lower-case name, the form AccountApi.UpdateParameters sends.
 */
enum class Gender {
    @Json(name = "male")
    MALE,

    @Json(name = "female")
    FEMALE,

    @Json(name = "unselected")
    UNSELECTED
}
