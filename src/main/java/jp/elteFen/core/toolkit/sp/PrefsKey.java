/*
 * Enumerates the keys for the app's SharedPreferences, and each constant carries the string that
 * getKey returns as the real key. APP_DATA_NAME is used differently: SharedPreferencesManager.init
 * uses its string as the preferences file name, not as an entry key. Stored data is looked up by
 * these strings, so changing one leaves the value saved under the old string unreachable.
 */
package jp.elteFen.core.toolkit.sp;

public enum PrefsKey {
    APP_DATA_NAME("sp_datas"),
    PREFS_KEY_FB_REGISTRATION_ID("PREFS_KEY_FB_REGISTRATION_ID"),
    PREFS_COMPLETE_WALKTHROUGH("complete_walthrough"),
    PREFS_USER_TOKEN("user_token"),
    PREFS_USER_CODE("user_code"),
    PREFS_USER_PIN("user_pin"),
    PREFS_USER_LOGGED_IN("logged_in"),
    PREFS_APP_CONFIGURATIONS("PREFS_APP_CONFIGURATIONS"),

    PREFS_MEMBERSHIP_MEMBER("PREFS_MEMBERSHIP_MEMBER"),
    PREFS_MEMBERSHIP_ID("PREFS_MEMBERSHIP_ID"),
    PREFS_MEMBERSHIP_NAME("PREFS_MEMBERSHIP_NAME"),
    PREFS_MEMBERSHIP_IMG("PREFS_MEMBERSHIP_IMG"),
    PREFS_MEMBERSHIP_BR("PREFS_MEMBERSHIP_BR"),
    PREFS_FAVORITE_DIALOG_FLAG("favorite_dialog_flag"),
    PREFS_INFORMATION_LAST_UPDATED_AT("information_last_updated_at"),
    PREFS_CONTENT_SELECT_TAB("content_select_tab"),
    KEY_START_ACTIVITY("KEY_START_ACTIVITY"),
    KEY_NOTIFICATION_TIMESTAMP("KEY_NOTIFICATION_TIMESTAMP"),
    PREFS_GPS_PERMISSION_DIALOG_HIDE("PREFS_GPS_PERMISSION_DIALOG_HIDE"),

    EC_AUTH_TOKEN("EC_AUTH_TOKEN"),
    EC_CUSTOMER_ID("EC_CUSTOMER_ID"),
    EC_AUTH_BODY("EC_AUTH_BODY"),
    EC_AUTH_URL("EC_AUTH_URL"),
    CARD_ID("CARD_ID"),
    LOTTERY_NUMBER("LOTTERRY_NUMBER"),

    PREFS_SMS_MEMBER("SMS_MEMBER"),
    PREFS_SSO_SMS_PARAMS("SSO_SMS_PARAM"),

    //ユーザー着せ替えのメディアID
    PREFS_APPLY_THEME_MEDIA_ID_CARD("APPLY_THEME_MEDIA_ID_CARD"),
    PREFS_APPLY_THEME_MEDIA_ID_PAY_BACKGROUND("APPLY_THEME_MEDIA_ID_PAY_BACKGROUND"),
    PREFS_APPLY_THEME_MEDIA_ID_PAY_SOUND("APPLY_THEME_MEDIA_ID_PAY_SOUND");

    /**
     * Set once by the constructor and returned unchanged by getKey.
     */
    private String mKey;

    PrefsKey(final String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
