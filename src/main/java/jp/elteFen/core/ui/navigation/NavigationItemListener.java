package jp.elteFen.core.ui.navigation;

import android.app.Activity;

/**
 * ナビゲーションリストにセットするデータ
 */
public interface NavigationItemListener {

    /**
     * ナビゲーションに表示するタイトル
     */
    String getNavigationTitle();

    /**
     * ナビゲーションのステータス(有効/無効)
     */
    boolean getNavigationEnabled();

    /**
     * リストタップ時の遷移先
     * @param activity 親画面のアクティビティー
     */
    void onClickNavigationMovePage(Activity activity);

    /**
     * GAに記録するタグ
     */
    String getGaLabel();
}
