/*
 * Binds one specification entry, a title and a value, into a two-text row of an item detail.
 * setSpec stores the entry, sets bit 0x1 under the lock and requests a rebind. executeBindings
 * takes the bits and writes both texts together. The constructor's invalidateAll guarantees a
 * first pass.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellItemDetailSpecBindingImpl extends CellItemDetailSpecBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    public CellItemDetailSpecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout in slot 0, then title and value in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellItemDetailSpecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // The initial pass clears both texts until a spec is given.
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
        // Variable id 20 is the only one recognised. A non-SpecItem value fails the cast, and
        // other ids return false.
        if (20 == variableId) {
            setSpec((jp.elteFen.datamodel.ItemDetail.Spec.SpecItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable jp.elteFen.datamodel.ItemDetail.Spec.SpecItem Spec) {
        // The spec field is written outside the lock. The deferred rebind lets several quick calls
        // end in one pass with the last entry.
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a spec set during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.ItemDetail.Spec.SpecItem spec = mSpec;
        java.lang.String specTitle = null;
        java.lang.String specValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null spec leaves both title and value null, which clears both texts.
                    if (spec != null) {
                        // read spec.title
                        specTitle = spec.getTitle();
                        // read spec.value
                        specValue = spec.getValue();
                    }
        }

        // Both texts are always written together, so a row never shows the title of one entry next
        // to the value of another.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, specTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, specValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): null
    flag mapping end*/
}
