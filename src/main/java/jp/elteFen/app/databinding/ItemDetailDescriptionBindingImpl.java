/*
 * Writes an ItemDetail into the description text and the online store button. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears both bits under the lock; if either was set, it rereads the description
 * and the store link text. The store button is hidden whenever that text is null, and the read-all
 * button is only referenced, never bound.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for item_detail_description.
 */
public class ItemDetailDescriptionBindingImpl extends ItemDetailDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // read_all has no binding expression, so it is found by id in slot 3. Slots 0 to 2 are the
        // root, the description and the store button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_all, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: root LinearLayout, description, store button and read-all button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the two bound views after mapping.
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.onlineStoreButton.setTag(null);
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
        // Id 9 is the id that setItem passes to notifyPropertyChanged. Any other id returns false.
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
            // Reads and resets the flags together, so an item set during this pass raises the
            // flags again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.ItemDetail item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemDescription = null;
            java.lang.String storeLinkText = null;
            // Example: if the store link is null, or its text is null, storeLinkText stays null,
            // so the button gets null text and is hidden. A null item also clears the description.
            if (item != null) {
                itemDescription = item.getDescription();
                if (item.getStoreLink() != null) {
                    storeLinkText = item.getStoreLink().getText();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineStoreButton, storeLinkText);
            // Without a store link the button is hidden.
            this.onlineStoreButton.setVisibility(storeLinkText == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
