/*
 * Shows the navigation list in a RecyclerView, wrapping each NavigationItemListener in a
 * NavigationItem and drawing each row as an account connection cell, a clickable text row or a
 * plain label, chosen from the item. Clicks on text rows send two analytics events and then pass
 * the item to the OnRecyclerListener given at construction; the account connection cell passes its
 * item only while no account is connected. updateInfoCount changes one row's count badge, and
 * resetIfChanged rebuilds every row only when the listener list differs.
 */
package jp.elteFen.navigation.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanches.engagementanalytics.Event;
import jp.elteFen.app.R;
import jp.elteFen.app.databinding.CellNavigationAccountConnectionBinding;
import jp.elteFen.app.databinding.CellNavigationItemBinding;
import jp.elteFen.app.databinding.CellNavigationLabelBinding;
import jp.elteFen.app.manager.LoginManager;
import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.toolkit.str.ResourceUtils;
import jp.elteFen.core.ui.navigation.NavigationItemListener;
import jp.elteFen.navigation.domain.model.NavigationItem;

public class NavigationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_LABEL = 0;
    private final int VIEW_TYPE_TEXT = 1;
    private final int VIEW_TYPE_ACCOUNT_CONNECTION = 2;

    /**
     * Replaced as a whole by resetIfChanged; positions always follow the order of the listener
     * list it was built from.
     */
    private List<NavigationItem> mItems;
    private final OnRecyclerListener mListener;

    public interface OnRecyclerListener {
        void onClickMenu(NavigationItem navigationItem);
    }

    public NavigationListAdapter(List<NavigationItemListener> navigationItemListeners, OnRecyclerListener listener) {
        mItems = new ArrayList<>();
        mItems.addAll(NavigationItem.init(navigationItemListeners));
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only its three values reach here; any other
        // value throws.
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_navigation_item, parent, false));
            case VIEW_TYPE_LABEL:
                return new MenuLabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_navigation_label, parent, false));
            case VIEW_TYPE_ACCOUNT_CONNECTION:
                return new MenuAccountConnectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_navigation_account_connection, parent, false));
            default:
                throw new IllegalArgumentException("未対応ViewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item, so the cast below matches the holder that
        // onCreateViewHolder made for the same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_LABEL:
                ((MenuLabelHolder) holder).onBindItemViewHolder(mItems.get(position));
                return;
            case VIEW_TYPE_TEXT:
                // The divider shows only when the row above is also a text row: for items label,
                // text, text, position 1 gets GONE (its previous row is a label) and position 2
                // gets VISIBLE; position 0 gives prePosition -1 and so GONE.
                int prePosition = position - 1;
                int visibility = (prePosition < mItems.size() && prePosition >= 0 && getItemViewType(prePosition) == VIEW_TYPE_TEXT) ? View.VISIBLE : View.GONE;
                ((MenuViewHolder) holder).onBindItemViewHolder(mItems.get(position), visibility);
                return;
            case VIEW_TYPE_ACCOUNT_CONNECTION:
                ((MenuAccountConnectionHolder) holder).onBindItemViewHolder(mItems.get(position));
                return;
            default:
                throw new IllegalArgumentException("未対応ViewType");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: an account connection item gets its own cell even if enabled, enabled
        // items become text rows, and every other item is a plain label.
        if (mItems.get(position).isAccountConnectionArea()) {
            return VIEW_TYPE_ACCOUNT_CONNECTION;
        } else if (mItems.get(position).getNavigationEnabled()) {
            return VIEW_TYPE_TEXT;
        }
        return VIEW_TYPE_LABEL;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * progressPosition must be a valid index or List.get throws IndexOutOfBoundsException. The
     * same item is changed in place, and notifyItemChanged makes only that row rebind, which shows
     * the badge or hides it for a null or empty count.
     */
    public void updateInfoCount(final String count, int progressPosition) {
        NavigationItem item = mItems.get(progressPosition);
        item.setCountLabel(count);
        mItems.set(progressPosition, item);
        notifyItemChanged(progressPosition);
    }

    /**
     * When nothing differs the old items are kept along with their count labels; otherwise the new
     * wrappers start with null labels, so every badge is hidden until updateInfoCount runs again.
     */
    void resetIfChanged(List<NavigationItemListener> navigationItemListeners) {
        if (isSameList(navigationItemListeners)) {
            //差分なし
            return;
        }
        mItems = new ArrayList<>();
        mItems.addAll(NavigationItem.init(navigationItemListeners));
        notifyDataSetChanged();
    }

    private boolean isSameList(List<NavigationItemListener> navigationItemListeners) {
        // Checked first so the loop below can index both lists with the same i.
        if (mItems.size() != navigationItemListeners.size()) {
            return false;
        }

        // Temporary wrappers are built only so NavigationItem.equals can compare listeners pair by
        // pair in order; the same listeners in another order count as a change.
        List<NavigationItem> tmpItem = new ArrayList<>(NavigationItem.init(navigationItemListeners));
        for (int i = 0; i < mItems.size(); i++) {
            if (!mItems.get(i).equals(tmpItem.get(i))) {
                return false;
            }
        }
        return true;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private CellNavigationItemBinding mBinding;

        private MenuViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            mBinding = DataBindingUtil.bind(itemLayoutView);
        }

        private void onBindItemViewHolder(final NavigationItem item, int borderVisibility) {
            mBinding.border.setVisibility(borderVisibility);

            mBinding.label.setText(item.getTitle());
            // isEmpty treats null and "" alike; the text is cleared so a recycled view does not
            // keep an earlier count.
            if (TextUtils.isEmpty(item.getCountLabel())) {
                mBinding.navigationCount.setVisibility(View.GONE);
                mBinding.navigationCount.setText("");
            } else {
                mBinding.navigationCount.setVisibility(View.VISIBLE);
                mBinding.navigationCount.setText(item.getCountLabel());
            }

            if (item.getNavigationEnabled()) {
                mBinding.topLayout.setBackgroundResource(R.drawable.selected_nav);
                mBinding.label.setTextColor(ResourceUtils.INSTANCE.getColor(R.color.sidemenu_section_text));
                mBinding.topLayout.setOnClickListener(view -> {
                    //GA
                    EAPBaseApplication.getGAManagerInterface().trackingEvent(ResourceUtils.INSTANCE.getString(R.string.ga_sidemenu_category), ResourceUtils.INSTANCE.getString(R.string.ga_sidemenu_action), item.getGaLabel(), null);
                    Event menuEvent = new Event(ResourceUtils.INSTANCE.getString(R.string.ga_sidemenu_category), ResourceUtils.INSTANCE.getString(R.string.ga_sidemenu_action), item.getGaLabel(), null);
                    EAPBaseApplication.getGAManagerInterface().trackingEvent(menuEvent);
                    mListener.onClickMenu(item);
                });
            }
            mBinding.notifyChange();
        }
    }

    public class MenuLabelHolder extends RecyclerView.ViewHolder {
        private CellNavigationLabelBinding mBinding;

        private MenuLabelHolder(View itemLayoutView) {
            super(itemLayoutView);
            mBinding = DataBindingUtil.bind(itemLayoutView);
        }

        private void onBindItemViewHolder(final NavigationItem item) {
            mBinding.label.setText(item.getTitle());
            mBinding.notifyChange();
        }
    }

    private class MenuAccountConnectionHolder extends RecyclerView.ViewHolder {
        private CellNavigationAccountConnectionBinding mBinding;

        private MenuAccountConnectionHolder(View itemLayoutView) {
            super(itemLayoutView);
            mBinding = DataBindingUtil.bind(itemLayoutView);
        }

        private void onBindItemViewHolder(final NavigationItem item) {
            // A null binding leaves the row as inflated instead of throwing.
            if (mBinding == null) {
                return;
            }
            // Connection state is read only at bind time, so the cell changes only when the row is
            // bound again.
            if (LoginManager.INSTANCE.isAccountConnected()) {
                mBinding.logInLayout.setVisibility(View.VISIBLE);
                mBinding.notLogInLayout.setVisibility(View.GONE);
            } else {
                mBinding.logInLayout.setVisibility(View.GONE);
                mBinding.notLogInLayout.setVisibility(View.VISIBLE);
                // Only the not-connected layout wires a click, which passes the item to the same
                // OnRecyclerListener as the text rows.
                mBinding.label.setOnClickListener(view -> mListener.onClickMenu(item));
            }
            mBinding.notifyChange();
        }
    }
}
