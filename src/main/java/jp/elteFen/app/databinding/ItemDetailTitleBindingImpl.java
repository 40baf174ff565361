/*
 * Fills the name, subText and tax views of item_detail_title from an ItemDetail and leaves the
 * other views to callers through the public fields. setItem and invalidateAll set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits and,
 * if bit 0x1 or 0x2 is set, writes the three texts. Views are located once, in the constructor,
 * from an eight-slot array.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for item_detail_title.
 */
public class ItemDetailTitleBindingImpl extends ItemDetailTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 come from ids; slot 0 is the root, and slots 1 to 3 are the name, subText
        // and tax views, which need no entry here.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.main_price, 5);
        sViewsWithIds.put(R.id.old_price_layout, 6);
        sViewsWithIds.put(R.id.old_price, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for its view, so the argument order follows the base
        // constructor rather than the slot numbers: for example, mainPrice is slot 5 and name is
        // slot 1.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the three text views found without id entries have their tags reset to
        // null.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subText.setTag(null);
        this.tax.setTag(null);
        setRootTag(root);
        // Schedules a first pass; if it runs before setItem, all three texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 instead of merging them.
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
        // Other ids return false, so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setItem((jp.elteFen.datamodel.ItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jp.elteFen.datamodel.ItemDetail item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps a pending full invalidation: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens in the locked step, a setItem during this pass sets new
            // bits for the next one rather than being lost.
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.ItemDetail item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemName = null;
            java.lang.String itemSubText = null;
            java.lang.String itemTaxNotation = null;
            // With a null item, all three strings stay null and the texts are cleared.
            if (item != null) {
                itemName = item.getName();
                itemSubText = item.getSubText();
                // The tax text is read through the item's price object.
                itemTaxNotation = item.getPrice().getTaxNotation();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tax, itemTaxNotation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
