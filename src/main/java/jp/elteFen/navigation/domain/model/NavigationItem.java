/*
 * Wraps each NavigationItemListener for one row of the navigation list, passing the title, enabled
 * flag, GA label and click handling through to the listener. The count label is the only state
 * kept here rather than in the listener; it starts as null and is changed through setCountLabel.
 * Instances come only from init, which keeps the listeners' order.
 */
package jp.elteFen.navigation.domain.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import jp.elteFen.core.ui.navigation.NavigationItemListener;
import jp.elteFen.membership.ui.account.connection.AccountConnectionModule;

public class NavigationItem {
    private NavigationItemListener mNavigationItemListener;
    private String mCountLabel;

    /**
     * Builds one wrapper per listener in input order, so a position in the result matches the same
     * position in the input; an empty input gives an empty list, and each new item has a null
     * count label.
     */
    public static List<NavigationItem> init(List<NavigationItemListener> navigationItemListeners) {
        List<NavigationItem> navigationItems = new ArrayList<>();
        for (NavigationItemListener listener : navigationItemListeners) {
            navigationItems.add(new NavigationItem(listener));
        }
        return navigationItems;
    }

    public String getTitle() {
        return mNavigationItemListener.getNavigationTitle();
    }

    /**
     * Only the adapter's count update writes this; a null or empty value makes the row hide its
     * count badge.
     */
    public void setCountLabel(String cnuntLabel) {
        this.mCountLabel = cnuntLabel;
    }

    public String getCountLabel() {
        return mCountLabel;
    }

    public boolean getNavigationEnabled() {
        return mNavigationItemListener.getNavigationEnabled();
    }

    public String getGaLabel() {
        return mNavigationItemListener.getGaLabel();
    }

    public void onClickNavigationMovePage(Activity fromActivity) {
        mNavigationItemListener.onClickNavigationMovePage(fromActivity);
    }

    /**
     * Private, so every instance goes through init.
     */
    private NavigationItem(NavigationItemListener navigationItemListener) {
        mNavigationItemListener = navigationItemListener;
    }

    /**
     * Items are equal when they wrap the same listener; the count label is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof NavigationItem && ((NavigationItem) obj).mNavigationItemListener.equals(mNavigationItemListener);
    }

    /**
     * Uses the listener's hash, matching equals, so two items that are equal also share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return mNavigationItemListener.hashCode();
    }

    /**
     * True for any AccountConnectionModule, subclasses included; the adapter checks this before
     * the enabled flag to pick the account connection cell.
     */
    public boolean isAccountConnectionArea() {
        if (mNavigationItemListener instanceof AccountConnectionModule) {
            return true;
        }
        return false;
    }
}
