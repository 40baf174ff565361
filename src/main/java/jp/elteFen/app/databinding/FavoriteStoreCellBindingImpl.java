/*
 * Binds a FavoriteStoreViewModel to a store row. setStore, or setVariable with the matching id,
 * saves the model and sets dirty bit 0x1. executeBindings then copies the selection state and the
 * nested FavoriteStore's name and address into the check image and two text views. mDirtyFlags is
 * swapped out under the instance lock, so a setStore that arrives mid-pass marks the next pass.
 * invalidateAll, called last in the constructor, forces the first pass even when no model is set.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FavoriteStoreCellBindingImpl extends FavoriteStoreCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is null because every view in this layout is reached through slots 0 to 3 of the
        // bindings array, and none is mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoriteStoreCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots. Slot 0 is the root LinearLayout and slots 1 to 3 are the bound
        // child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteStoreCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            );
        this.check.setTag(null);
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
                // Resetting to 0x2 alone is enough, because the 0x3 mask in executeBindings treats
                // it like a newly set store.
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
        // Only id 21 is accepted. Any other id returns false and leaves mStore untouched.
        if (21 == variableId) {
            setStore((jp.elteFen.store.domain.model.FavoriteStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable jp.elteFen.store.domain.model.FavoriteStoreViewModel Store) {
        // The model is stored before the locked flag update, so the pass that clears 0x1 reads
        // this model.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Copying and zeroing under the lock means a bit set while the views are written is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.store.domain.model.FavoriteStoreViewModel store = mStore;
        boolean storeIsSelected = false;
        java.lang.String storeFavoriteStoreName = null;
        java.lang.String storeFavoriteStoreAddress = null;
        jp.elteFen.datamodel.FavoriteStore storeFavoriteStore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null store leaves storeIsSelected false and favoriteStore null, so the row
                // shows as unselected with empty texts.
                if (store != null) {
                    // read store.isSelected
                    storeIsSelected = store.isSelected();
                    // read store.favoriteStore
                    storeFavoriteStore = store.getFavoriteStore();
                }


                // A store whose favoriteStore is null still binds its selection state but clears
                // both text views.
                if (storeFavoriteStore != null) {
                    // read store.favoriteStore.name
                    storeFavoriteStoreName = storeFavoriteStore.getName();
                    // read store.favoriteStore.address
                    storeFavoriteStoreAddress = storeFavoriteStore.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // set check
            this.check.setSelected(storeIsSelected);
            // set postName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, storeFavoriteStoreAddress);
            // set shopName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, storeFavoriteStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
