/*
 * Turns bottom navigation clicks into tab index commands for a TabFragmentSelectListener. Each
 * event's MenuItem is mapped to its position in the view's menu. A new selection asks the listener
 * to select that tab, and a reselection asks it to clear the tab's stack and create a new
 * instance. Construction also zeroes the padding of each item's large label.
 */
package jp.elteFen.core.ui;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.elteFen.core.R;
import jp.elteFen.core.TabFragmentSelectListener;

public class BottomNavigationViewHandler implements BottomNavigationView.OnNavigationItemReselectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private BottomNavigationView mBottomNavigationView;
    private TabFragmentSelectListener mTabFragmentManager;

    public BottomNavigationViewHandler(final BottomNavigationView bottomNavigationView, final TabFragmentSelectListener tabFragmentManager) {
        mTabFragmentManager = tabFragmentManager;
        mBottomNavigationView = bottomNavigationView;

        removePaddingFromNavigationItem(bottomNavigationView);
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        mTabFragmentManager.clearStackAndNewInstance(findPositionByMenuItem(item));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The listener's result is returned to BottomNavigationView, which shows the item as
        // selected only when it is true.
        return mTabFragmentManager.selectTab(findPositionByMenuItem(item));
    }

    /**
     * Linear search by item id in menu order: the third menu item yields index 2. An item not
     * found in the menu throws IllegalStateException.
     */
    private int findPositionByMenuItem(final MenuItem previous) {
        final Menu menu = mBottomNavigationView.getMenu();

        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);

            if (menuItem != null && menuItem.getItemId() == previous.getItemId()) {
                return i;
            }
        }

        throw new IllegalStateException("該当するMenuItemが存在しません。");
    }

    @SuppressLint("RestrictedApi")
    private void removePaddingFromNavigationItem(final BottomNavigationView bottomNavigationView) {
        // Expects the view's first child to be the library menu view with one item view per menu
        // entry; RestrictedApi is suppressed because these are library-internal classes.
        final BottomNavigationMenuView bnmv = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        for (int i = 0; i < bnmv.getChildCount(); i++) {
            final BottomNavigationItemView itemView = (BottomNavigationItemView) bnmv.getChildAt(i);
            final View labelView = itemView.findViewById(R.id.largeLabel);

            // Items without a TextView large label are skipped, because findViewById returning
            // null fails the instanceof check.
            if (labelView instanceof TextView) {
                labelView.setPadding(0,0,0,0);
            }
        }
    }
}
