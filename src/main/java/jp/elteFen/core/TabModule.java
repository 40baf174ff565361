package jp.elteFen.core;

import androidx.fragment.app.Fragment;

/**
 * タブ毎のモジュール
 */
public interface TabModule {

    /**
     * タブのルートに表示するFragment
     */
    Fragment getRootFragment();

    /**
     * BottomNavigationに追加するメニューのリソースID (0以下なら追加しない)
     */
    int getBottomNavigationMenuId();

    /**
     * タブを選択してよいか
     */
    boolean onAdvanceSelectTab();
}
