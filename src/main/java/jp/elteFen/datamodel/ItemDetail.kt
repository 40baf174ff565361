/*
 * Holds the full item that a detail screen shows. It shares the Item fields with ItemSummary and
 * adds media, a description, labels, categories, an optional spec table and an optional store
 * link. ItemDetailJsonAdapter reads it, and @Parcelize covers it and each nested class.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An item with all it shows on its detail screen.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ItemDetail(
    override val id: Long,
    @Json(name = "item_code")
    override val itemCode: String?,
    override val name: String,
    @Json(name = "sub_text")
    override val subText: String?,
    override val price: Item.Price,
    val description: String?,
    override val media: List<Media>,
    val labels: List<Item.Label>,
    val categories: List<Item.Category>,
    val spec: Spec?,
    @Json(name = "store_link")
    val storeLink: StoreLink?
) : Item, MediaInterface {

    /**
     * A headline and an optional note over rows of title and value pairs. Unlike the nested
     * classes of Item, it is Parcelable only, not a DataModel.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Spec(
        val headline: String,
        val note: String?,
        val list: List<SpecItem>
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class SpecItem(
            val title: String,
            val value: String
        ) : Parcelable
    }

    /**
     * Link to the item's page in the online store.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class StoreLink(
        val text: String,
        val url: Uri
    ) : Parcelable
}
