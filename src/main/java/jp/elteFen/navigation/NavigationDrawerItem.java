/*
 * A navigation drawer entry that holds a title, an optional target URL or SSO key, an enabled flag
 * and an analytics string resource id. It opens its target through a TransitionType chosen per
 * item. The init factories fill the fields and set WEB_VIEW as the default transition, and
 * setMoveType can replace it afterwards. On tap, onClickNavigationMovePage works out a Uri, from
 * the URL or else from the stored SSO domain for the key. It then passes that Uri, the SSO flag
 * and the key to the transition's showContent, which starts an activity or a custom tab, routes a
 * deep link, or shows a toast.
 */
package jp.elteFen.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import jp.elteFen.app.manager.AppConfigurationsManager;
import jp.elteFen.app.manager.LoginManager;
import jp.elteFen.app.ui.util.UriPageMoveManager;
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.toolkit.str.ResourceUtils;
import jp.elteFen.core.ui.navigation.NavigationItemListener;
import jp.elteFen.core.ui.util.UriPageMoveListener;
import jp.elteFen.datamodel.SsoKey;
import jp.elteFen.datamodel.extensions.SharedPreferencesManagerKt;
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity;
import jp.elteFen.membership.ui.theme.ThemeListActivity;
import jp.elteFen.webview.ui.base.BaseWebViewActivity;

public class NavigationDrawerItem implements NavigationItemListener {
    private String mTitle;
    private String mMoveUrl;
    private SsoKey mSsoKey;
    private boolean mEnabled;
    /**
     * String resource id that getGaLabel resolves; null means the item has no analytics label.
     */
    private Integer mGaId;
    private boolean mUseSso;
    private TransitionType mTransitionType;

    public static NavigationDrawerItem init(String title) {
        // A title-only item is disabled and has no URL, SSO or analytics id.
        return init(title, false, null, false, null, null);
    }
    public static NavigationDrawerItem init(String title, String url) {
        // Enabled without SSO, SSO key or GA label.
        return init(title, true, url, false, null, null);
    }
    public static NavigationDrawerItem init(String title, String url, int gaId) {
        return init(title, true, url, false, null, gaId);
    }

    public static NavigationDrawerItem init(String title, String url, SsoKey ssoKey, int gaId) {
        // This is the only short overload that turns SSO on.
        return init(title, true, url, true, ssoKey, gaId);
    }

    public void setMoveType(TransitionType transitionType) {
        // Replaces the WEB_VIEW default set by init, so it must be called after init.
        mTransitionType = transitionType;
    }

    /**
     *
     * @param title 表示上部
     * @param enabled リスト表示するか
     * @param url 遷移URI
     * @param useSso SSO利用有利
     * @param ssoKey SSO遷移のキーデータ
     * @param gaId Analytics
     */
    public static NavigationDrawerItem init(String title, boolean enabled, String url, Boolean useSso, SsoKey ssoKey, Integer gaId) {
        NavigationDrawerItem item = new NavigationDrawerItem();
        item.mTransitionType = TransitionType.WEB_VIEW;
        item.mTitle = title;
        item.mEnabled = enabled;
        item.mMoveUrl = url;
        // useSso is unboxed into a primitive here, so a null argument would throw a
        // NullPointerException.
        item.mUseSso = useSso;
        item.mSsoKey = ssoKey;
        item.mGaId = gaId;
        return item;
    }

    @Override
    public String getNavigationTitle() {
        return mTitle;
    }

    @Override
    public boolean getNavigationEnabled() {
        return mEnabled;
    }

    @Override
    public void onClickNavigationMovePage(Activity activity){
        // An explicit URL wins over the SSO key. The key is still passed on, so WEB_VIEW can build
        // an SSO or payment intent from it.
        if (mMoveUrl != null) {
            mTransitionType.showContent(activity, Uri.parse(mMoveUrl), mUseSso, mSsoKey);
        } else {
            if (mSsoKey != null) {
                // With no URL, the key's domain is read from shared preferences.
                String uri = SharedPreferencesManagerKt.getSsoDomain(SharedPreferencesManager.getInstance(), mSsoKey);
                if (uri != null) {
                    mTransitionType.showContent(activity, Uri.parse(uri), mUseSso, mSsoKey);
                } else {
                    // If no domain is stored for the key, nothing opens on this tap; a warning is
                    // logged and the app configuration is asked to update.
                    EAPLogger.w(mSsoKey.getKeyName() + "　が存在しません");
                    AppConfigurationsManager.INSTANCE.update();
                }
            } else {
                // With neither a URL nor a key, the transition gets a null Uri; THEME_MEDIA does
                // not use the Uri.
                mTransitionType.showContent(activity, null, mUseSso, null);
            }
        }
    }

    @Override
    public String getGaLabel() {
        if (mGaId != null) {
            // The id is resolved to its string text on every call.
            return ResourceUtils.INSTANCE.getString(mGaId);
        }
        return null;
    }

    /**
     * 画面遷遷種別
     */
    public enum TransitionType {
        EXTERNAL_BROWSER {
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                // Passes the Uri to whichever app handles ACTION_VIEW.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        },
        CHROME {
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                EAPLogger.d("CHROME url:" + uri.toString());
                // Opens the Uri in a Custom Tab built by the helper.
                CustomTabsIntent customTabsInt = ChromeCustomTabsHelper.createCustomTabsIntent(activity);
                customTabsInt.launchUrl(activity, uri);
            }
        },
        WEB_VIEW {
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                // Users whose account is not connected are sent to the account connection screen
                // instead.
                if (LoginManager.INSTANCE.isAccountConnected()) {
                    Intent intent;
                    // SSO items build the intent from the key, and others build it from the Uri
                    // string.
                    if (useSso) {
                        intent = BaseWebViewActivity.Companion.createSsoIntent(key, null);
                    } else {
                        intent = BaseWebViewActivity.Companion.createIntent(uri.toString());
                    }
                    // Checked after the SSO branch, so the PAYMENT_CHARGE key always ends with the
                    // payment intent. Calling equals on the constant keeps a null key from
                    // failing.
                    if (SsoKey.PAYMENT_CHARGE.equals(key)){
                        intent = BaseWebViewActivity.Companion.createPaySsoIntent();
                    }
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(AccountConnectionActivity.Companion.createIntent(false, false));
                }
            }
        },
        URL_SCHEME{
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                // First tries an intent that carries only the Uri as data. If no activity takes
                // it, the Uri path is used as a package name to launch that app, and a toast is
                // shown when nothing can be launched.
                try {
                    Intent intent = new Intent();
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                catch(ActivityNotFoundException e) {
                    try {
                        PackageManager pm = activity.getPackageManager();
                        Intent intent = pm.getLaunchIntentForPackage(uri.getPath());
                        if (intent == null || intent.resolveActivity(pm) == null) {
                            Toast.makeText(activity, "対象のアプリが存在しませんでした。", Toast.LENGTH_SHORT).show();
                        } else {
                            activity.startActivity(intent);
                        }
                    } catch(ActivityNotFoundException e2) {
                        Toast.makeText(activity, "対象のアプリが存在しませんでした。", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        },
        DEEP_LINK {
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                // The activity must implement UriPageMoveListener, or this cast throws
                // ClassCastException.
                UriPageMoveManager.openUri(uri, (UriPageMoveListener) activity);
            }
        },
        THEME_MEDIA{
            @Override
            void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key) {
                if (LoginManager.INSTANCE.isAccountConnected()) {
                    // Opens the theme list without using the Uri or SSO arguments, but still needs
                    // a connected account.
                    activity.startActivity(ThemeListActivity.Companion.createIntent());
                } else {
                    activity.startActivity(AccountConnectionActivity.Companion.createIntent(false, false));
                }

            }
        };


        /**
         * Each constant gives its own way to open the resolved Uri for the tapped item.
         */
        abstract void showContent(Activity activity, Uri uri, boolean useSso, SsoKey key);
    }

    public interface OnCallListener {
        void callDeepLink(Uri uri);
    }
}
