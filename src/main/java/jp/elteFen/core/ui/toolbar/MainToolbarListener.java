package jp.elteFen.core.ui.toolbar;

import android.app.Activity;
import android.view.MenuItem;

/**
 * ツールバーリストにセットするデータ
 */
public interface MainToolbarListener {

    /**
     * メニュー設定
     */
    int getToolbarMenuId();

    /**
     * メニュアイテム設定(タグ)
     */
    int getToolbarMenuItemId();

    /**
     * メニューのリスナー
     * @param activity 親画面のアクティビティー
     * @param menuItem 選択されたメニュー
     */
    void onClick(Activity activity, MenuItem menuItem);

    /**
     * GAに記録するタグ
     */
    String getGaLabel();
}
