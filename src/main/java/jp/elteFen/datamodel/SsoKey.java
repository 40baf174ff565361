package jp.elteFen.datamodel;

/**
 * The SSO pages the app opens. keyName is the "key" of the matching SsoSetting in the app
 * configurations, and the "sso_type" an Information names.
 */
public enum SsoKey {
    TOP("top"),
    THEME_LIST("theme_list"),
    SMS("sms"),
    POINT_HISTORY("point_history"),
    PAYMENT_PROCEDURE("payment_procedure"),
    PAYMENT_CHARGE("payment_charge"),
    PAYMENT_HISTORY("payment_history"),
    ANIMATE_TITLE("animate_title"),
    FAVORITE("favorite"),
    PUSHINFO_NEW("pushinfo_new"),
    CUSTOMER_EDIT("customer_edit"),
    STORE_RECIEVE_LIST("store_recieve_list"),
    ORDER_HISTORY("order_history"),
    ENTRY_LIST("entry_list"),
    ENTRY_HISTORY("entry_history");

    private final String keyName;

    SsoKey(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
