/*
 * Binds an ItemCategory's name into the single title text of a child-category cell.
 * setItemCategory stores the category, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings later takes the bits and sets the title. The constructor's invalidateAll ensures
 * one first pass even with no category set.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellItemChildCategoryBindingImpl extends CellItemChildCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public CellItemChildCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout in slot 0 and the title in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellItemChildCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass clears the title before any category is
        // given.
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
        // Only variable id 10 is handled; any other id returns false and changes nothing.
        if (10 == variableId) {
            setItemCategory((jp.elteFen.datamodel.ItemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCategory(@Nullable jp.elteFen.datamodel.ItemCategory ItemCategory) {
        // The category field is written outside the lock. Repeated calls before the frame runs end
        // in a single pass with the last value.
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing the flags under the lock keeps a concurrent set from being
            // lost; it will trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCategoryName = null;
        jp.elteFen.datamodel.ItemCategory itemCategory = mItemCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null category leaves the name null, so the title text is cleared.
                    if (itemCategory != null) {
                        // read itemCategory.name
                        itemCategoryName = itemCategory.getName();
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit: 0x1 after setItemCategory or 0x2 after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
