package jp.elteFen.datamodel

import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * Login request body: member ID and password.
 */
@JsonClass(generateAdapter = true)
data class signInInformation(
    val id: String,
    val password: String
) : DataModel
