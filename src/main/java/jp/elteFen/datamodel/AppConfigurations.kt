/*
 * Holds app-wide settings decoded from JSON and lets them cross Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same sequence: news, then the SSO count, then each SSO
 * setting, with each nested type writing and reading its own fields. getSsoSetting looks up one
 * SSO entry by key.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * アプリ全体の設定値
 * @property news ニュース
 * @property ssoSettings sso設定項目のリスト
 */
@JsonClass(generateAdapter = true)
data class AppConfigurations(
    val news: NewsSetting,

    @Json(name = "sso_settings")
    val ssoSettings: List<SsoSetting>
) : DataModel, Parcelable {

    /**
     * sso設定項目を取得
     */
    fun getSsoSetting(ssoKey: SsoKey): SsoSetting? {
        // Linear scan comparing each setting's key string with ssoKey.getKeyName(); if keys
        // repeat, the first match wins, and null means none matched.
        for (setting: SsoSetting in ssoSettings) {
            if (setting.key == ssoKey.getKeyName()) {
                return setting
            }
        }

        return null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        news.writeToParcel(dest, flags)
        // This count prefix is read back first in createFromParcel, so it knows how many settings
        // follow.
        dest.writeInt(ssoSettings.size)
        ssoSettings.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AppConfigurations> {
        override fun createFromParcel(parcel: Parcel): AppConfigurations {
            val news = NewsSetting.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val ssoSettings = mutableListOf<SsoSetting>().apply {
                repeat(size) {
                    add(SsoSetting.CREATOR.createFromParcel(parcel))
                }
            }
            return AppConfigurations(
                news = news,
                ssoSettings = ssoSettings
            )
        }

        override fun newArray(size: Int): Array<AppConfigurations?> = arrayOfNulls(size)
    }
}
