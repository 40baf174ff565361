/*
 * Inflates the menu resources supplied by a list of toolbar listeners into one menu and wires each
 * listener's item so a tap calls back into that listener with the activity. The menu is kept so
 * that setIcon can change icons later, which means initToolbar must run before setIcon.
 */
package jp.elteFen.core.ui.toolbar;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;

import jp.elteFen.core.toolkit.log.EAPLogger;

public class MainToolbarView {

    /**
     * Null until initToolbar runs; afterwards it points at the menu passed to the last initToolbar
     * call.
     */
    private Menu mToolbarMenu = null;

    public static MainToolbarView init() {
        return new MainToolbarView();
    }

    public void initToolbar(ArrayList<MainToolbarListener> toolbars, Activity activity, MenuInflater menuInflater, Menu menu) {

        // リストの初期化
        mToolbarMenu = menu;

        // リストのセット生成
        for (MainToolbarListener navigationListener: toolbars) {
            // Each listener inflates its own menu resource into the same menu, so the items build
            // up in list order.
            menuInflater.inflate(navigationListener.getToolbarMenuId(), menu);
            // The listener's item id must be present in the inflated menu, since the result of
            // findItem is used without a null check.
            menu.findItem(navigationListener.getToolbarMenuItemId()).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    navigationListener.onClick(activity, menuItem);
                    // Returning true marks the click as consumed.
                    return true;
                }
            });
        }
    }

    public void setIcon(int id, int resId) {
        // When this is called before initToolbar, or when the id is not in the menu, it only logs
        // a debug message and changes nothing.
        if (mToolbarMenu == null || mToolbarMenu.findItem(id) == null) {
            EAPLogger.d("mToolbarMenuが初期化されていません");
            return;
        }
        mToolbarMenu.findItem(id).setIcon(resId);
    }
}
