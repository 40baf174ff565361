/*
 * Routes a URI, given as a string or a Uri, to one of four targets: an in-app handler, a Custom
 * Tab, another app or the store. A single shared instance is made once by init with a list of
 * UriModelListener, and it must exist before openUri is used, because both openUri overloads reach
 * it through getUriPageMoveManager. openUri rewrites the Uri with URLUtils.replaceWithUserCode and
 * then hands it to actionEvent, which picks a branch by the Uri's shape. Hierarchical URIs whose
 * scheme matches the configured pattern go to the listeners in list order, http URIs go to a
 * Custom Tab, and intent URIs go through Intent.parseUri; the rest, including null or opaque ones,
 * go to ACTION_VIEW.
 */
package jp.elteFen.app.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.net.URLUtils;
import jp.elteFen.core.ui.util.UriModelListener;
import jp.elteFen.core.ui.util.UriPageMoveListener;
import jp.elteFen.util.UrlSchemeUtil;

public class UriPageMoveManager {

    /**
     * Copy of the list given to the constructor; its order is the order in which actionEvent asks
     * the listeners.
     */
    private ArrayList<UriModelListener> mTargetList = new ArrayList<>();
    private static UriPageMoveManager sUriPageMoveManager;

    public UriPageMoveManager(List<UriModelListener> typeList) {
        this.mTargetList.addAll(typeList);
    }

    /**
     * Returns the live list, so adding to it or removing from it changes which listeners later
     * URIs reach.
     */
    public List<UriModelListener> getTargetListener() {
        return mTargetList;
    }

    /**
     * Only the first call takes effect; later calls keep the first instance and ignore their own
     * list.
     */
    public static void init(List<UriModelListener> typeList) {
        if (sUriPageMoveManager == null) {
            sUriPageMoveManager = new UriPageMoveManager(typeList);
        }
    }

    /**
     * Null or empty strings return false without touching the listener; any other string is parsed
     * and passed on.
     */
    public static boolean openUri(final String uriStr, final UriPageMoveListener uriPageMoveListener) {
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }

        // アプリから発生したアクションはuser_codeを挿入
        final Uri requestUri = Uri.parse(uriStr);
        return openUri(requestUri, uriPageMoveListener);
    }

    /**
     * Requires init to have run first, because the shared instance is used directly.
     */
    public static boolean openUri(final Uri uri, final UriPageMoveListener uriPageMoveListener) {
        Uri requestUri = URLUtils.INSTANCE.replaceWithUserCode(uri);
        return getUriPageMoveManager().actionEvent(requestUri, uriPageMoveListener);
    }

    public static UriPageMoveManager getUriPageMoveManager() {
        return sUriPageMoveManager;
    }

    /**
     * Returns false only when an intent URI or ACTION_VIEW target cannot be resolved. Every other
     * path returns true, including a matching-scheme URI that no listener accepts and an intent
     * URI that fails to parse.
     */
    private boolean actionEvent(@Nullable Uri uri, UriPageMoveListener listener) {
        boolean result = true;
        if (uri != null && !uri.isOpaque()) {
            // OpaqueなURLは例外なので外部ブラウザ等で処理した方がいい。
            String host = uri.getHost();
            String path = uri.getPath();

            // Plain string joining, so a null host becomes the text "null"; host "shop" with path
            // "/items" gives "shop/items".
            String hostAndPath = host + path;
            // A vos query value, when present, is passed to the analytics manager before any
            // routing happens.
            String vos = uri.getQueryParameter("vos");
            if (vos != null) {
                EAPBaseApplication.getGAManager().setCustomDimensionVos(vos);
            }
            EAPLogger.d("### url: " + uri.toString());
            EAPLogger.d("### host+path: " + hostAndPath);
            EAPLogger.d("### vos: " + vos);
            EAPLogger.d("### scheme: " + uri.getScheme());
            // The configured scheme is used as a regular expression. The first listener that
            // returns true ends the loop, so list order is priority. A URI without a scheme is
            // handed to ACTION_VIEW below.
            if (uri.getScheme() != null && uri.getScheme().matches(UrlSchemeUtil.INSTANCE.getScheme())) {
                for (final UriModelListener i : mTargetList) {
                    if (i.onTargetUri(listener, hostAndPath, uri))
                        break;
                }
            } else if (URLUtils.INSTANCE.isHttp(uri)) {
                CustomTabsIntent customTabsIntent = ChromeCustomTabsHelper.createCustomTabsIntent(listener.getActivity());
                customTabsIntent.launchUrl(listener.getActivity(), uri);
            } else if(URLUtils.INSTANCE.isIntent(uri)){
                try {
                    // Clearing component and selector and adding BROWSABLE means the parsed intent
                    // can only reach activities whose filters accept browsable intents, never one
                    // named inside the URI.
                    final Intent intent1 = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent1.setComponent(null);
                    intent1.setSelector(null);
                    final Intent intent2 = intent1.resolveActivity(listener.getActivity().getPackageManager()) != null
                            // 他のアプリに委譲できるのでそのまま使用
                            ? intent1
                            // 委譲先がないのでMarketを検索
                            : intent1.getPackage() != null
                                    ? new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent1.getPackage()))
                                    : null;
                    if (intent2 != null) {
                        listener.getActivity().startActivity(intent2);
                    } else {
                        result = false;
                        EAPLogger.w("can not handle urlscheme: %s", uri.toString());
                    }
                } catch (URISyntaxException e) {
                    // A parse failure is only logged, and result stays true.
                    EAPLogger.w(e);
                }
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(listener.getActivity().getPackageManager()) != null) {
                    listener.getActivity().startActivity(intent);
                } else {
                    result = false;
                    EAPLogger.w("can not handle urlscheme: %s", uri.toString());
                }
            }
        } else {
            // Marks the next return to the foreground so that the application drops its pending
            // startup action; the mark is set before the external activity opens.
            EAPBaseApplication.getInstance().cancelNextStartup();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // No resolve check is made here; a missing handler is caught and logged, and
                // result stays true.
                listener.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                EAPLogger.e(e);
            }
        }

        return result;
    }
}
