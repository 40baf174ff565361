/*
 * Fills the item_detail_spec views from an ItemDetail.Spec. setSpec and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and, when either bit is set, writes the headline and note texts along with the visibility of the
 * root and the note. Bit 0x1 marks a new spec and bit 0x2 a full invalidation.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for item_detail_spec.
 */
public class ItemDetailSpecBindingImpl extends ItemDetailSpecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id, in slot 3; slots 0 to 2 are the root and the two
        // text views, which need no entry here.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailSpecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailSpecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and both text views have their tags reset to null after lookup.
        this.mboundView0.setTag(null);
        this.headline.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // Schedules a first pass; if it runs before any setSpec, the root is hidden because the
        // spec is still null.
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
        // Other ids return false, signalling that the variable is not part of this layout.
        if (20 == variableId) {
            setSpec((jp.elteFen.datamodel.ItemDetail.Spec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpec(@Nullable jp.elteFen.datamodel.ItemDetail.Spec spec) {
        this.mSpec = spec;
        synchronized(this) {
            // OR keeps a pending full invalidation, so 0x2 becomes 0x3.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step lets a concurrent setSpec set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.ItemDetail.Spec spec = mSpec;
        // Mask 0x3 covers both bits, so either a new spec or a full invalidation rebinds
        // everything below; with no bits set, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String specHeadline = null;
            java.lang.String specNote = null;
            // With no spec, both strings stay null, so both texts are cleared.
            if (spec != null) {
                specHeadline = spec.getHeadline();
                specNote = spec.getNote();
            }
            // Without a spec the whole block is hidden; a spec without a note hides the note.
            this.mboundView0.setVisibility(spec == null ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, specHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, specNote);
            // Only null hides the note; an empty string leaves it visible with no text. For
            // example, a spec with headline A and no note shows A and hides the note.
            this.note.setVisibility(specNote == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
