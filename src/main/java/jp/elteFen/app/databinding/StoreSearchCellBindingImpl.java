/*
 * Binds one StoreLocationWithoutDistance to a list cell that shows only the store's name and
 * address. setStoreLocation saves the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2;
 * executeBindings takes and clears the bits under the lock, then writes both texts.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.datamodel.StoreLocationWithoutDistance;

public class StoreSearchCellBindingImpl extends StoreSearchCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by resource id, so mapBindings locates all three views by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreSearchCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is shopName and 2 is postName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreSearchCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postName.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags is enough because each test in executeBindings checks 0x3, so
            // 0x2 alone redraws both texts.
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
        // Uses the same variable id 22 as the distance cell but expects the type without distance;
        // any other id returns false.
        if (22 == variableId) {
            setStoreLocation((StoreLocationWithoutDistance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreLocation(@Nullable StoreLocationWithoutDistance StoreLocation) {
        this.mStoreLocation = StoreLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Snapshot and clear happen in one locked step, so a concurrent setStoreLocation
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.StoreLocationWithoutDistance storeLocation = mStoreLocation;
        java.lang.String storeLocationName = null;
        java.lang.String storeLocationAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both texts are written as null.
                if (storeLocation != null) {
                    // read storeLocation.name
                    storeLocationName = storeLocation.getName();
                    // read storeLocation.address
                    storeLocationAddress = storeLocation.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The address goes to postName and the name goes to shopName, matching the distance
            // cell.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, storeLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, storeLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
