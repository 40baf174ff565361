/*
 * Returns false without opening anything when URLUtils.isHttp accepts the URI; otherwise it
 * returns the result of UriPageMoveManager.openUri with the given listener.
 */
package jp.elteFen.webview.domain.usecase;

import android.net.Uri;

import jp.elteFen.app.ui.util.UriPageMoveManager;
import jp.elteFen.core.toolkit.net.URLUtils;
import jp.elteFen.core.ui.util.UriPageMoveListener;

public class WebViewUriActionUseCase {
    public static boolean uriPageMoveManagerAction(UriPageMoveListener uriPageMoveListener, Uri uri) {
        if (URLUtils.INSTANCE.isHttp(uri)) {
            return false;
        }
        return UriPageMoveManager.openUri(uri, uriPageMoveListener);
    }
}
