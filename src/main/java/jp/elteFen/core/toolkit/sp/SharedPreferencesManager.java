/*
 * Wraps one process-wide SharedPreferences file with typed put and get overloads keyed by
 * PrefsKey, plus helpers for login data, membership, commerce authentication data and the FB
 * token. init must run before getInstance, which otherwise throws IllegalStateException; init
 * opens the file named by APP_DATA_NAME in private mode, and later calls do nothing. With the
 * isEncrypt overloads, strings are stored through EAPBase64Cipher, and reading them back needs the
 * get overload with the same flag. Every write uses apply, so saving to disk happens
 * asynchronously.
 */
package jp.elteFen.core.toolkit.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import jp.elteFen.core.toolkit.crypto.EAPBase64Cipher;
import jp.elteFen.core.toolkit.log.EAPLogger;

public class SharedPreferencesManager {

    private static SharedPreferencesManager instance = null;
    private SharedPreferences prefs;
    /**
     * Cache for getToken, where empty means not yet loaded; resetToken empties it so that the next
     * getToken reads storage again.
     */
    private    String userToken = "";

    private SharedPreferencesManager() {}

    public static synchronized void init(final Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager();
            instance.prefs = context.getSharedPreferences(PrefsKey.APP_DATA_NAME.getKey(), Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPreferencesManagerが初期化されていません。");
        }
        return instance;
    }

    public void put(PrefsKey key, boolean value) {
        prefs.edit().putBoolean(key.getKey(), value).apply();
    }

    public void put(PrefsKey key, String value) {
        prefs.edit().putString(key.getKey(), value).apply();
    }
    public void put(PrefsKey key, String value, boolean isEncrypt) {
        // Encryption is skipped for null or empty strings, so an empty string used to clear a
        // value is stored as plain text.
        if (value != null && value.length() > 0 && isEncrypt) {
            put(key, EAPBase64Cipher.getInstance().encrypt(value));
        } else {
            put(key, value);
        }
    }
    public void put(PrefsKey key, byte[] value) {
        // Base64.DEFAULT inserts line breaks in long output; getBitmap decodes with the same flag.
        prefs.edit().putString(key.getKey(), Base64.encodeToString(value, Base64.DEFAULT)).apply();
    }

    public void put(PrefsKey key, int value) {
        prefs.edit().putInt(key.getKey(), value).apply();
    }

    public void put(PrefsKey key, long value) {
        prefs.edit().putLong(key.getKey(), value).apply();
    }

    public void put(PrefsKey key, float value) {
        prefs.edit().putFloat(key.getKey(), value).apply();
    }

    public void put(PrefsKey key, Set<String> value) {
        prefs.edit().putStringSet(key.getKey(), value).apply();
    }

    public void put(PrefsKey key, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect; the compressed bytes are
        // stored as a Base64 string.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        final String encodedToString = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        put(key, encodedToString);
    }

    public boolean get(PrefsKey key, boolean defaultValue) {
        return prefs.getBoolean(key.getKey(), defaultValue);
    }

    public String get(PrefsKey key, String defaultValue) {
        return prefs.getString(key.getKey(), defaultValue);
    }

    public String get(PrefsKey key, String defaultValue, boolean isEncrypt) {
        if(isEncrypt){
            // Null is returned only when the stored value is null, which happens only if the
            // default is null too; any other value, the default included, goes to decrypt.
            return  get(key,defaultValue) == null  ? null : EAPBase64Cipher.getInstance().decrypt(get(key, defaultValue));
        }else{
            return get(key, defaultValue);
        }
     }

    public int get(PrefsKey key, int defaultValue) {
        return prefs.getInt(key.getKey(), defaultValue);
    }

    public long get(PrefsKey key, long defaultValue) {
        return prefs.getLong(key.getKey(), defaultValue);
    }

    public float get(PrefsKey key, float defaultValue) {
        return prefs.getFloat(key.getKey(), defaultValue);
    }

    public Set<String> get(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public Bitmap getBitmap(PrefsKey key) {
        Bitmap bitmap;
        try{
            // A missing key gives an empty string that decodes to zero bytes, and decodeByteArray
            // then returns null. Malformed Base64 or running out of memory is logged and also
            // gives null.
            byte[] byteArray = Base64.decode(get(key, "").getBytes(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }catch (Exception | OutOfMemoryError e){
            EAPLogger.e(e);
            bitmap = null;
        }
        return bitmap;
    }

    public  String getToken(){
       return getToken(true);
    }
    public  String getToken(boolean isEncrypt){
        // A read happens only while the cache is null or empty, so isEncrypt takes effect only on
        // the first call after resetToken.
        if(userToken == null || userToken.equals("")){
            userToken = get(PrefsKey.PREFS_USER_TOKEN, "", isEncrypt);
        }
        return userToken;
    }
    public void resetToken() {
        this.userToken = "";
    }

    public String getUserCode() {
        return get(PrefsKey.PREFS_USER_CODE,"",true); }

    public String getUserPin() {
        return get(PrefsKey.PREFS_USER_PIN,"",true);
    }

    public String getEcAuthToken() {return get(PrefsKey.EC_AUTH_TOKEN,"",true);}

    public String getCustomerId() {
        return get(PrefsKey.EC_CUSTOMER_ID,"",true);
    }

    public String getEcAuthUrl() {
        final String defaultUrl = get(PrefsKey.EC_AUTH_URL, "", true);
        // Null or empty URLs are returned as they are, without parsing.
        if (defaultUrl == null || defaultUrl.isEmpty()) {
            return defaultUrl;
        }
        try {
            final Uri uri = Uri.parse(defaultUrl);
            final Uri.Builder uriBuilder = uri.buildUpon();
            // The three tracking parameters are appended only when utm_source is absent. For
            // example, a stored URL whose query is a=1 gains them after a=1, while a URL that
            // already has utm_source is rebuilt unchanged.
            if (uri.getQueryParameter("utm_source") == null) {
                uriBuilder.appendQueryParameter("utm_source", "animateapply");
                uriBuilder.appendQueryParameter("utm_medium", "newapp");
                uriBuilder.appendQueryParameter("utm_campaign", "animateapply_new-regist_guestmember");
            }
            return uriBuilder.build().toString();
        } catch (final Exception e) {
            EAPLogger.e(e);
            return defaultUrl;
        }
    }

    public String getEcAuthBody() {
        return get(PrefsKey.EC_AUTH_BODY, "", true);
    }

    public String getCardId() {
        return get(PrefsKey.CARD_ID, "", true);
    }

    /**
     * Sets the login flags to false, the last-updated time to 0 and the credentials to plain empty
     * strings. It then clears the commerce data, membership, app configurations and FB token, and
     * last drops the cached token so that getToken reloads.
     */
    public void removeUserInfo(){
        put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, false);
        put(PrefsKey.PREFS_USER_LOGGED_IN, false);
        put(PrefsKey.PREFS_FAVORITE_DIALOG_FLAG, false);
        put(PrefsKey.PREFS_INFORMATION_LAST_UPDATED_AT, 0L);
        put(PrefsKey.PREFS_USER_TOKEN, "", false);
        put(PrefsKey.PREFS_USER_CODE, "", false);
        put(PrefsKey.PREFS_USER_PIN, "", false);
        put(PrefsKey.PREFS_USER_LOGGED_IN, false);
        put(PrefsKey.PREFS_GPS_PERMISSION_DIALOG_HIDE, false);
        removeEcAuthData();
        removeMembership();
        removeAppConfigurations();
        putFBToken("");
        resetToken();
    }

    /**
     * resetToken runs after the writes, so the next getToken decrypts the newly saved token
     * instead of returning the old cached one.
     */
    public void putUserInfo(final String token, final String usercode, final String pin) {
        put(PrefsKey.PREFS_USER_TOKEN, token, true);
        put(PrefsKey.PREFS_USER_CODE, usercode, true);
        put(PrefsKey.PREFS_USER_PIN, pin, true);
        resetToken();
    }

    public void putMembership(final String membershipName, final String membershipId) {
        put(PrefsKey.PREFS_MEMBERSHIP_ID, membershipId, true);
        put(PrefsKey.PREFS_MEMBERSHIP_NAME, membershipName, true);
    }


    /**
     * A null argument leaves its stored value untouched, which lets callers update only some of
     * the fields.
     */
    public void putECAuthData(@Nullable final String ecAuthToken,@Nullable final String customerId,@Nullable final String ecAuthBody,@Nullable final String ecAuthUrl,@Nullable final String cardId) {

        if (ecAuthToken != null) {
            put(PrefsKey.EC_AUTH_TOKEN, ecAuthToken, true);
        }

        if (customerId != null) {
            put(PrefsKey.EC_CUSTOMER_ID, customerId, true);
        }

        if (ecAuthBody != null) {
            put(PrefsKey.EC_AUTH_BODY, ecAuthBody, true);
        }

        if (ecAuthUrl != null) {
            put(PrefsKey.EC_AUTH_URL, ecAuthUrl, true);
        }

        if (cardId != null) {
            put(PrefsKey.CARD_ID, cardId, true);
        }

    }




    public void putFBToken(final String token) {
        put(PrefsKey.PREFS_KEY_FB_REGISTRATION_ID, token, false);
    }

    public void removeEcAuthData() {

        put(PrefsKey.CARD_ID, "", false);
        put(PrefsKey.EC_AUTH_URL, "", false);
        put(PrefsKey.EC_AUTH_BODY, "", false);
        put(PrefsKey.EC_AUTH_TOKEN, "", false);
        put(PrefsKey.EC_CUSTOMER_ID, "", false);

    }

    public void removeMembership() {
        put(PrefsKey.PREFS_MEMBERSHIP_MEMBER, "", false);
        put(PrefsKey.PREFS_MEMBERSHIP_ID, "", false);
        put(PrefsKey.PREFS_MEMBERSHIP_NAME, "", false);
        put(PrefsKey.PREFS_MEMBERSHIP_BR, "", false);
        put(PrefsKey.PREFS_MEMBERSHIP_IMG, "", false);
    }



    public void removeFBToken() {
        put(PrefsKey.PREFS_KEY_FB_REGISTRATION_ID, "", false);
    }

    public boolean isUpdateFBToken(final String token) {
        // True whenever the given token differs from the stored one; when nothing has been stored
        // yet, that means any non-empty token.
        final String saveToken = get(PrefsKey.PREFS_KEY_FB_REGISTRATION_ID, "", false);
        return !saveToken.equals(token);
    }

    public void removeAppConfigurations() {
        // Passing null to putString removes the entry, so the configurations key is deleted, not
        // set to empty.
        put(PrefsKey.PREFS_APP_CONFIGURATIONS, (String) null);
    }
    public  Boolean isSameLotteryNumber(String selectLotteryNumber){
        // The stored number is decrypted first and then compared with the case-sensitive
        // String.equals.
        String lotteryNumber = get(PrefsKey.LOTTERY_NUMBER,"",true);
       return lotteryNumber.equals(selectLotteryNumber);
    }
}
