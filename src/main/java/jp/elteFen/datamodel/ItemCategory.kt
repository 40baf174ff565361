/*
 * Models one category together with its nested subcategories, which Moshi reads from the
 * "child_categories" key, and can be passed between Android components as a Parcelable. The
 * companion builds partial instances when only an id or an Item.Category is available.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemCategory(
    val id: Long,
    val code: String?,
    val name: String,
    val thumbnail: Uri?,
    val caption: String?,
    @Json(name = "child_categories")
    val childCategories: List<ItemCategory>,
) : DataModel, Parcelable {
    companion object {
        /**
         * Builds a placeholder with only the id set: the name is empty and the child list is empty
         * rather than null.
         */
        fun create(id: Long) = ItemCategory(
            id = id,
            code = null,
            name = "",
            thumbnail = null,
            caption = null,
            childCategories = listOf(),
        )

        fun convert(category: Item.Category) = ItemCategory(
            id = category.id,
            code = category.code,
            name = category.name,
            thumbnail = null,
            caption = null,
            childCategories = listOf(),
        )
    }
}
