/*
 * Stores DataModel objects in SharedPreferencesManager as Moshi JSON strings and reads them back
 * by class. Typed helpers cover the member, the app configurations, the SSO SMS params and the
 * login flag. The SSO domain and param are looked up inside the stored app configurations, so they
 * only resolve after putAppConfigurations has run.
 */
package jp.elteFen.datamodel.extensions

import jp.elteFen.core.data.DataModel
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.AppConfigurations
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.MoshiHolder
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.SsoSMSParams
import jp.elteFen.datamodel.SsoSetting

fun SharedPreferencesManager.put(key: PrefsKey, data: DataModel) {
  val json = data.toJson()
  // get reads with the same true flag as this write, so the two must stay matched for stored
  // values to be found.
  put(key, json, true)
}

fun <D : DataModel> SharedPreferencesManager.get(key: PrefsKey, clazz: Class<D>): D? {
  val json = get(key, null as String?, true) ?: return null
  // Any exception while parsing yields null, as does a key that was never stored.
  return try {
    MoshiHolder.moshi.adapter(clazz).fromJson(json)
  } catch (e: Exception) {
    null
  }
}

fun SharedPreferencesManager.putMember(member: Membership.Member) {
  put(PrefsKey.PREFS_MEMBERSHIP_MEMBER, member)
}

fun SharedPreferencesManager.getMember(): Membership.Member? {
  return get(PrefsKey.PREFS_MEMBERSHIP_MEMBER, Membership.Member::class.java)
}

fun SharedPreferencesManager.putAppConfigurations(appConfigurations: AppConfigurations) {
  put(PrefsKey.PREFS_APP_CONFIGURATIONS, appConfigurations)
}

fun SharedPreferencesManager.getAppConfigurations(): AppConfigurations? {
  return get(PrefsKey.PREFS_APP_CONFIGURATIONS, AppConfigurations::class.java)
}

fun SharedPreferencesManager.getSsoSetting(ssoKey: SsoKey): SsoSetting? {
  val appConfigurations = getAppConfigurations()
  return appConfigurations?.getSsoSetting(ssoKey)
}

fun SharedPreferencesManager.putLoggedIn(loggedIn: Boolean) {
  put(PrefsKey.PREFS_USER_LOGGED_IN, loggedIn)
}

fun SharedPreferencesManager.isLoggedIn(): Boolean {
  // Returns false when the flag was never stored.
  return get(PrefsKey.PREFS_USER_LOGGED_IN, false)
}

fun SharedPreferencesManager.getSsoDomain(ssoKey: SsoKey): String? {
  return getSsoSetting(ssoKey)?.ssoInformation?.domain
}

/**
 * Unlike getSsoDomain, a missing configuration, setting, information block or param throws
 * IllegalArgumentException instead of returning null.
 */
fun SharedPreferencesManager.getSsoParam(ssoKey: SsoKey): String {
  return getSsoSetting(ssoKey)?.ssoInformation?.param
    ?: throw IllegalArgumentException("getSsoParam値の取得に失敗しました")
}

fun SharedPreferencesManager.putSsoSMSParams(params: SsoSMSParams) {
  put(PrefsKey.PREFS_SSO_SMS_PARAMS, params)
}

fun SharedPreferencesManager.getSsoSMSParams(): SsoSMSParams? {
  return get(PrefsKey.PREFS_SSO_SMS_PARAMS, SsoSMSParams::class.java)
}
