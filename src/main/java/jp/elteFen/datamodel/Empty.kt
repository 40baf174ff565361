package jp.elteFen.datamodel

import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * Content of a response that carries no data.
 */
@JsonClass(generateAdapter = true)
class Empty : DataModel
