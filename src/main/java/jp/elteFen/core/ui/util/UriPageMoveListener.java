package jp.elteFen.core.ui.util;

import android.app.Activity;
import android.net.Uri;

/**
 * URIによる画面遷移を行う画面
 */
public interface UriPageMoveListener {

    Activity getActivity();

    /**
     * @param name        ホスト名
     * @param id          詳細ID
     * @param selectTabId 選択するタブのメニューID
     * @param uri         URI
     */
    void moveUriEvent(String name, String id, Integer selectTabId, Uri uri);
}
