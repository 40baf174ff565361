/*
 * Serializes any DataModel through the shared Moshi instance, picking the adapter by its runtime
 * class.
 */
package jp.elteFen.datamodel.extensions

import jp.elteFen.core.data.DataModel
import jp.elteFen.datamodel.MoshiHolder

fun DataModel.toJson(): String {
  return MoshiHolder.moshi.adapter(this.javaClass).toJson(this)
}
