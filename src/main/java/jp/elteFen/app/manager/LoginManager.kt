/*
 * Keeps the sign-in state in the shared preferences instance and builds hashed single-sign-on
 * request strings from what is stored there. authorize fetches an Authorize on an IO thread and
 * handles the result on the main thread. saveAccount then stores the token, user codes, EC auth
 * data and app configurations, and derives the logged-in flag from the stored EC token and
 * customer id. The two SSO builders read those stored EC credentials back and sign them with
 * SHA-256. One builder returns a formatted body string; the other returns a full URL with query
 * parameters.
 */
package jp.elteFen.app.manager

import android.net.Uri

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AuthorizeApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.Authorize
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.extensions.getSsoParam
import jp.elteFen.datamodel.extensions.getSsoSMSParams
import jp.elteFen.datamodel.extensions.getSsoSetting
import jp.elteFen.datamodel.extensions.isLoggedIn
import jp.elteFen.datamodel.extensions.putAppConfigurations
import jp.elteFen.datamodel.extensions.putLoggedIn
import jp.elteFen.membership.MembershipModule

object LoginManager {
    const val REQUEST_CODE_INTENT_FOR_ENOTECA_LOGIN = 2637
    const val REQUEST_CODE_INTENT_FOR_ENOTECA_NEW_ACCOUNT = 2638

    /**
     * Reads the flag written by setLoginState, which depends on the EC credentials. isLogin below
     * checks only the stored token, so the two can differ.
     */
    val isAccountConnected: Boolean
        get() = SharedPreferencesManager.getInstance().isLoggedIn()

    private fun setLoginState(setStatus: Boolean) {
        SharedPreferencesManager.getInstance().putLoggedIn(setStatus)
    }

    val isLogin: Boolean
        get() = hasValidToken()

    /**
     * Any non-empty stored token counts as valid; nothing here checks its contents or expiry.
     */
    fun hasValidToken(): Boolean {
        val token = SharedPreferencesManager.getInstance().token
        return token.isNotEmpty()
    }

    /**
     * Is the exact inverse of hasValidToken, so it is true only while no token is stored.
     */
    fun needSendInstallEvent(): Boolean {
        return !hasValidToken()
    }

    fun sendLoginEvent() {
        MyApplication.getGAManager().sendLoginEvent()
    }

    fun authorize(apiReceiver: ApiSingleReceiver, loginManagerApiReceiver: LoginManagerApiReceiver) {
        ApiServiceFactory.createServiceFor(AuthorizeApi::class.java)
                .authorize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentObserver<Authorize, ApiResponse<Authorize>>(apiReceiver) {
                    // Retrying repeats the whole request with the same two receivers.
                    override fun onRetryAction() = RetryAction { authorize(apiReceiver, loginManagerApiReceiver) }

                    override fun onRequestSuccess(authorize: Authorize) {
                        // saveAccount returns false only when encoding the token fails. In that
                        // case an alert is shown and device registration is skipped.
                        if (!saveAccount(authorize, true)) {
                            loginManagerApiReceiver.showAlert(ResourceUtils.getString(R.string.error_general))
                        } else {
                            DeviceRegisterManager.register()
                            loginManagerApiReceiver.registerDeviceTokenFinished()
                        }
                    }

                    // Only the base handling runs here; loginManagerApiReceiver gets no callback
                    // on errors.
                    override fun onRequestError(error: EAPError) {
                        super.onRequestError(error)
                    }
                })
    }

    fun saveAccount(authorize: Authorize, fromWalkThroughPage: Boolean): Boolean {
        val accessToken: String
        try {
            // The token is stored URL-encoded, so later readers of the token get the encoded form,
            // e.g. "a+b" becomes "a%2Bb".
            accessToken = URLEncoder.encode(authorize.token, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            EAPLogger.w(e)
            return false
        }

        SharedPreferencesManager.getInstance().let {
            it.putUserInfo(accessToken, authorize.code, authorize.pin)
            it.putECAuthData(authorize.ecAuthToken, authorize.customerId, authorize.registrationBody, authorize.registrationUrl, authorize.member.code.number)
            it.put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, true)
            it.putAppConfigurations(authorize.appConfigurations)
            // The values are read back after putECAuthData, so a null or blank EC token or
            // customer id in the response stores false.
            val loggedIn = !it.ecAuthToken.isNullOrBlank() && !it.customerId.isNullOrBlank()
            setLoginState(loggedIn)
            MyApplication.getInstance().customizedGAManagerInternally.run {
                setCustomDimensionCode(authorize.member.code.number, accessToken)
                // isAccountConnected reads the flag set just above, so the new-user event fires
                // only from the walkthrough and only when the EC credentials were blank.
                if (fromWalkThroughPage && !isAccountConnected) {
                    sendNewUserEvent()
                }
            }
            return true
        }
    }

    fun generateSsoBodyParams(ssoUrl: String, path: String?, ssoKey: SsoKey): String? {
        val sufix: String
        val prefix: String
        // ssoUrl must exactly equal one of two URL resources, each with its own prefix and suffix.
        // Any other URL returns null before preferences are read.
        if (ssoUrl == ResourceUtils.getString(R.string.animate_sso_url)) {
            sufix = ResourceUtils.getString(R.string.animate_sufix)
            prefix = ResourceUtils.getString(R.string.animate_prefix)
        } else if (ssoUrl == ResourceUtils.getString(R.string.club_sso_url)) {
            sufix = ResourceUtils.getString(R.string.club_sufix)
            prefix = ResourceUtils.getString(R.string.club_prefix)
        } else {
            return null
        }
        SharedPreferencesManager.getInstance().run {
            // The SSO parameter for this key is URL-encoded once here and passed through unchanged
            // to the formatted body.
            val encodedUtmParameters = URLEncoder.encode(getSsoParam(ssoKey), "UTF-8")
            val result: String
            if (ssoUrl == ResourceUtils.getString(R.string.club_sso_url)) {
                val ssoSetting = getSsoSetting(ssoKey)
                val ssoSMSParams = getSsoSMSParams()
                // The SMS key takes its credentials from the SMS params, and every other key uses
                // the stored EC data. A missing value becomes "" so the hashes can still be
                // computed.
                val ecAuthToken = when (ssoKey) {
                    SsoKey.SMS -> ssoSMSParams?.ec_auth_token
                    else -> ecAuthToken
                } ?: ""
                val customerId = when (ssoKey) {
                    SsoKey.SMS -> ssoSMSParams?.customer_id
                    else -> customerId
                } ?: ""
                val baseParams = generateBaseParams(path, customerId, ecAuthToken, prefix, sufix, encodedUtmParameters)
                // A null setting or path does not match the payment path, so it falls through to
                // the SMS scheme.
                val ru = if (ssoSetting?.ssoInformation?.path == ResourceUtils.getString(R.string.payment_procedure_path))
                    ResourceUtils.getString(R.string.payment_complete_web_view_scheme) else ResourceUtils.getString(R.string.sms_complete_web_view_scheme)
                // Hashes prefix + token + customer id + ru + suffix in that order. Each byte
                // becomes two lowercase hex digits, giving 64 characters.
                val ruh = MessageDigest.getInstance("SHA-256")
                        .digest((prefix + ecAuthToken + customerId + ru + sufix).toByteArray())
                        .joinToString("") {
                            String.format("%02x", it)
                        }
                result = baseParams + "&ru=$ru&ruh=$ruh"
            } else {
                // The other URL gets only the base parameters, with no ru or ruh.
                val ecAuthToken = ecAuthToken ?: ""
                val customerId = customerId ?: ""
                result = generateBaseParams(path, customerId, ecAuthToken, prefix, sufix, encodedUtmParameters)
            }
            EAPLogger.d("ecAccessBodyParameter generated")
            return result
        }
    }

    fun generatePaySsoBodyParams(): String {
        val ssoKey = SsoKey.PAYMENT_CHARGE
        SharedPreferencesManager.getInstance().run {
            val ssoSetting = getSsoSetting(ssoKey)
            val customerId = customerId
            val app = ssoSetting?.ssoInformation?.app
            val ru = MembershipModule.getTargetSchemeUri().toString()
            val ecAuthToken = ecAuthToken
            // appendQueryParameter encodes each value itself, so the stored values are passed raw.
            // The result is a complete URL on the payment setting's domain, not a body string.
            return Uri.parse(ssoSetting?.ssoInformation?.domain).buildUpon().apply {
                appendQueryParameter("q", getSsoParam(ssoKey))
                appendQueryParameter("c", customerId)
                appendQueryParameter("a", ecAuthToken)
                appendQueryParameter("app", app)
                appendQueryParameter("ru", ru)

                // Unlike ruh, this hash also includes app, placed after ru and before the fixed
                // suffix.
                val hash = MessageDigest.getInstance("SHA-256")
                        .digest(("<SSO_HASH_PREFIX>" + ecAuthToken + customerId + ru + app + "<SSO_HASH_SUFFIX>").toByteArray())
                        .joinToString("") { String.format("%02x", it) }

                appendQueryParameter("h", hash)
            }.build().toString().also {
                EAPLogger.d("ecAccessBodyParameter generated")
            }
        }
    }

    // SHA-256 hex digest that signs the request parameters
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun generateBaseParams(path: String?, cid: String, token: String, pFix: String,
                                   sFix: String, encodedUtmParam: String): String {
        // String concatenation of a null path yields "null", so a null path is hashed and sent as
        // that text.
        val data = MessageDigest.getInstance("SHA-256")
                .digest((pFix + token + cid + path + sFix).toByteArray())
                .joinToString("") {
                    String.format("%02x", it)
                }
        // The resource pattern is filled positionally with path, customer id, token, hash, encoded
        // parameter and "1".
        return ResourceUtils.getString(R.string.animate_sso_request_parameter, path.toString(), cid, token, data, encodedUtmParam, "1")
    }
}
