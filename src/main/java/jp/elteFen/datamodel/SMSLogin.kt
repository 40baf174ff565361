package jp.elteFen.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * Answer of the ID/password login: what the SMS confirmation step needs, and the configuration.
 */
@JsonClass(generateAdapter = true)
data class SMSLogin(
    val code: String,
    @Json(name = "ec_auth_token")
    val ecAuthToken: String,
    @Json(name = "customer_id")
    val customerId: String,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations
) : DataModel
