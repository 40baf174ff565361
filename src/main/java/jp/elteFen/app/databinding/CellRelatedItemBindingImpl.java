/*
 * Binds a related-item cell to an ItemSummary, writing only its name and sub text into two text
 * views. setItem stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * reads the item whenever either bit is set. The other views are only mapped into superclass
 * fields and never written here. The constructor tags the root and invalidates, so the texts are
 * set once even if no item arrives.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class CellRelatedItemBindingImpl extends CellRelatedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 13 are views found by id. Slots 1 and 2 are the two text views the pass
        // writes to, and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.image_guideline, 4);
        sViewsWithIds.put(R.id.subtext_space, 5);
        sViewsWithIds.put(R.id.labelLayout, 6);
        sViewsWithIds.put(R.id.background_line, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.old_price, 9);
        sViewsWithIds.put(R.id.price_arrow, 10);
        sViewsWithIds.put(R.id.main_price, 11);
        sViewsWithIds.put(R.id.bottom_barrier, 12);
        sViewsWithIds.put(R.id.bottom_line, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellRelatedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 through 13, cover the root, the two bound views and the eleven
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellRelatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[11]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[9]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find the two bound text views.
        this.name.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2. Any bit in 0x3 makes the pass rewrite both texts.
     */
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

    /**
     * Accepts only variable id 9, cast to ItemSummary. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((jp.elteFen.datamodel.ItemSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the following pass reads the new item. Null is
     * allowed and clears both texts on the next pass.
     */
    @Override
    public void setItem(@Nullable jp.elteFen.datamodel.ItemSummary Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setItem during the pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        jp.elteFen.datamodel.ItemSummary item = mItem;
        // item.subText
        java.lang.String itemSubText = null;
        // item.name
        java.lang.String itemName = null;

        // The getters run only when an item is present and a bit is set. For example, right after
        // construction the mask is 0x2 with no item, so both strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemSubText = item.getSubText();
            itemName = item.getName();
        }
        // Both texts are written whenever either bit was set, even when null, so stale text from a
        // recycled cell is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
