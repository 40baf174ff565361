/*
 * Connects the restore screen's layout to a RestoreViewModel in both directions. executeBindings
 * copies the model's code and pin into the two EditTexts. Two InverseBindingListeners copy edited
 * text back through setCode and setPin. Pending work is kept as bits in mDirtyFlags under the
 * object's lock: setRestore and invalidateAll set bits and request a rebind, and executeBindings
 * later reads and clears them.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class RestoreBindingImpl extends RestoreBinding  {

    /**
     * Holds no included layouts. sViewsWithIds gives each id-found view its slot in the bindings
     * array, filling slots 3 to 10; slots 0 to 2 hold the root and the two edit fields.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.recoverTitle, 5);
        sViewsWithIds.put(R.id.idTitle, 6);
        sViewsWithIds.put(R.id.pinTitle, 7);
        sViewsWithIds.put(R.id.recoverbtn, 8);
        sViewsWithIds.put(R.id.progress_base, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the watcher attached to idEdit on each edit, storing the current text as the
        // model's code; it does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of restore.code
            //         is restore.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idEdit);
            // localize variables for thread safety
            jp.elteFen.membership.domain.model.RestoreViewModel restore = mRestore;
            if (restore != null) {
                restore.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Same as the idEdit listener, but it reads pinEdit and writes through setPin.
     */
    private androidx.databinding.InverseBindingListener pinEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of restore.pin
            //         is restore.setPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinEdit);
            // localize variables for thread safety
            jp.elteFen.membership.domain.model.RestoreViewModel restore = mRestore;
            if (restore != null) {
                restore.setPin(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 marks a new model from setRestore and bit 0x2 marks a full invalidation. Starting at
     * -1L leaves every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public RestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (jp.elteFen.core.ui.progress.EAPProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        // Tags on the bound views are cleared once they have been mapped; invalidateAll then
        // schedules the first full bind.
        this.idEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinEdit.setTag(null);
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
        // Only variable id 18 is accepted, the same id setRestore passes to notifyPropertyChanged.
        // Any other id returns false, so the caller knows the value was not taken.
        if (18 == variableId) {
            setRestore((jp.elteFen.membership.domain.model.RestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestore(@Nullable jp.elteFen.membership.domain.model.RestoreViewModel Restore) {
        this.mRestore = Restore;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes both texts but does not attach the
            // watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setRestore arriving during the pass sets its bit
        // again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.membership.domain.model.RestoreViewModel restore = mRestore;
        java.lang.String restorePin = null;
        java.lang.String restoreCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both strings stay null, and both fields get null text.
            if (restore != null) {
                // read restore.pin
                restorePin = restore.getPin();
                // read restore.code
                restoreCode = restore.getCode();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEdit, restoreCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEdit, restorePin);
        }
        // Example: after construction the flags are 0x2, so both texts are set and both watchers
        // attached. A later setRestore gives 0x1, which matches 0x3 but not 0x2, so only the texts
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinEditandroidTextAttrChanged);
        }
    }
}
