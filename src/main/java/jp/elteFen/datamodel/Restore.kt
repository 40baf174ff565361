package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * Result of an account recovery: the restored login data and configuration.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Restore(
    val token: String,
    val pin: String,
    @Json(name = "registration_url")
    val registrationUrl: String,
    @Json(name = "registration_body")
    val registrationBody: String,
    val member: Membership.Member,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations
) : DataModel, Parcelable
