/*
 * Shows the name of a PrefectureChoice in a cell whose root is a single TextView. Setting the
 * choice, directly or through setVariable with id 17, stores it and marks dirty bit 0x1, while
 * invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock and writes
 * the name, or null, when either bit is set.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class PrefectureChoiceCellBindingImpl extends PrefectureChoiceCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, because the only bound view is the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public PrefectureChoiceCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PrefectureChoiceCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is the TextView itself, and the name is written into it.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call the text would stay as inflated until a choice is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2, which is inside the 0x3 mask
                // tested in executeBindings.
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
        // 17 is the id of the prefectureChoice variable, the same id passed to
        // notifyPropertyChanged; other ids return false.
        if (17 == variableId) {
            setPrefectureChoice((jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrefectureChoice(@Nullable jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice prefectureChoice) {
        this.mPrefectureChoice = prefectureChoice;
        synchronized(this) {
            // ORed under the lock so that a concurrent pass that is clearing the flags cannot lose
            // the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Taking and zeroing the flags together means a setter call during this pass sets the
            // bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice prefectureChoice = mPrefectureChoice;
        // Example: after setPrefectureChoice the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null choice passes null, which leaves the cell showing no name rather than a
            // previous one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, prefectureChoice != null ? prefectureChoice.getName() : null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: prefectureChoice
        0x2L: invalidate all
    */
}
