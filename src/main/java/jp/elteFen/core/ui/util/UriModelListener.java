package jp.elteFen.core.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * アプリのURIを受け取るモジュール
 */
public interface UriModelListener {

    /**
     * 受け取るURIのホスト名の文字列リソースID
     */
    int getTargetUriId();

    /**
     * URIを処理したらtrueを返す (以降のモジュールには渡さない)
     *
     * @param uriPageMoveListener 遷移元
     * @param hostName            URIのホスト名とパス
     * @param uri                 URI
     */
    boolean onTargetUri(UriPageMoveListener uriPageMoveListener, String hostName, Uri uri);

    /**
     * ホスト名と詳細IDから開く画面のIntent。対象外ならnull
     */
    Intent getTargetDetailIntent(Activity activity, String hostName, String detailId);
}
