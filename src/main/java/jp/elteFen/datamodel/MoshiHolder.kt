/*
 * Builds a single shared Moshi instance with the project's adapter factories and four enum
 * adapters registered. For PictureCardStyle.Position, ColorStyle, ButtonStyle and UsageRule, an
 * unrecognised JSON value maps to a fixed constant instead of failing.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import jp.elteFen.api.adapter.ApplicationJsonAdapterFactory
import jp.elteFen.api.adapter.BarcodeTypeAdapterFactory
import jp.elteFen.api.adapter.DateAdapterFactory
import jp.elteFen.api.adapter.PrefectureAdapterFactory
import jp.elteFen.api.adapter.UriAdapterFactory

object MoshiHolder {
    /**
     * Moshi consults adapters in the order they are added, so for a given type an earlier
     * registration takes precedence. For example, an unknown position string decodes as CENTER.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(DateAdapterFactory.INSTANCE)
        .add(UriAdapterFactory.INSTANCE)
        .add(PrefectureAdapterFactory.INSTANCE)
        .add(ApplicationJsonAdapterFactory.INSTANCE)
        .add(
            PictureCardStyle.Position::class.java,
            EnumJsonAdapter.create(PictureCardStyle.Position::class.java)
                .withUnknownFallback(PictureCardStyle.Position.CENTER)
        )
        .add(
            PictureCardStyle.ColorStyle::class.java,
            EnumJsonAdapter.create(PictureCardStyle.ColorStyle::class.java)
                .withUnknownFallback(PictureCardStyle.ColorStyle.WHITE)
        )
        .add(
            PictureCardStyle.ButtonStyle::class.java,
            EnumJsonAdapter.create(PictureCardStyle.ButtonStyle::class.java)
                .withUnknownFallback(PictureCardStyle.ButtonStyle.SOLID)
        )
        .add(BarcodeTypeAdapterFactory.INSTANCE)
        .add(
            UsageRule::class.java,
            EnumJsonAdapter.create(UsageRule::class.java)
                .withUnknownFallback(UsageRule.UNLIMITED)
        )
        .build()
}
