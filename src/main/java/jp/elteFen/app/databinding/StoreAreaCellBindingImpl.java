/*
 * Shows a StorePrefecture's name in a single text view inside a LinearLayout cell.
 * setStorePrefecture stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then copies getName() into the text view, or sets null text when no prefecture is held.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreAreaCellBindingImpl extends StoreAreaCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the two bindings slots hold the root (0) and the text view
        // (1).
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView1;

    /**
     * Bit 0x1 marks a new prefecture and 0x2 a full invalidation. Starting at -1L leaves all bits
     * set until invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public StoreAreaCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoreAreaCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Only variable id 23 is handled, the id also sent to notifyPropertyChanged in
        // setStorePrefecture; other ids return false.
        if (23 == variableId) {
            setStorePrefecture((jp.elteFen.datamodel.StorePrefecture) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStorePrefecture(@Nullable jp.elteFen.datamodel.StorePrefecture StorePrefecture) {
        this.mStorePrefecture = StorePrefecture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a setter running mid-pass leaves its bit set for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.StorePrefecture storePrefecture = mStorePrefecture;
        // read storePrefecture.name
        java.lang.String storePrefectureName = null;

        // Either bit matches the 0x3 mask, for example 0x2 on the first bind or 0x1 after a
        // setter, and both cases simply reassign the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (storePrefecture != null) {
                storePrefectureName = storePrefecture.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storePrefectureName);
        }
    }
}
