/*
 * Shows one point-history row from a PointHistory: the change date, the description and the
 * formatted point amount, each in its own text view. setHistory, or setVariable with id 7, stores
 * the item and sets dirty bit 0x1. invalidateAll, called from the constructor, sets bit 0x2 so the
 * first pass runs even without an item. executeBindings snapshots and clears the flags under the
 * lock, reads the item once, formats the values and writes all three texts together.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class PointHistoryCellBindingImpl extends PointHistoryCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two plain views are found by id, at slots 4 and 5. Slots 1 to 3 are the text
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView2;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView3;

    public PointHistoryCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PointHistoryCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the tags of the bound text views and the root after they are captured. setRootTag
        // then links the root back to this binding.
        this.changedAt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the "history" variable id
        if (7 == variableId) {
            setHistory((jp.elteFen.datamodel.PointHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable jp.elteFen.datamodel.PointHistory History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 7 to listeners before requesting the rebind that will run
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a concurrent setHistory is picked up either
        // in this pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formatPoint = null;
        long point = 0;
        java.lang.String historyDescription = null;
        jp.elteFen.datamodel.PointHistory history = mHistory;
        java.lang.CharSequence dateChangedAtgetDate = null;
        java.util.Date historyChangedAt = null;

        // Runs for either bit, so a full invalidate with a null history still writes all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null history, point stays 0 and the date and description stay null. The
                // point text is then the membership_info_point_format string filled with 0, and
                // DateKt.getDate receives null.
                if (history != null) {
                    // read history.point
                    point = history.getPoint();
                    // read history.changedAt
                    historyChangedAt = history.getChangedAt();
                    // read history.description
                    historyDescription = history.getDescription();
                }


                // read @string/membership_info_point_format
                formatPoint = mboundView3.getResources().getString(R.string.membership_info_point_format, point);
                // read DateKt.getDate(historyChangedAt)
                dateChangedAtgetDate = jp.elteFen.datamodel.extensions.DateKt.getDate(historyChangedAt);
        }
        // The writes use the same mask as the computations, so a text is only set when its value
        // was just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changedAt, dateChangedAtgetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, historyDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatPoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
