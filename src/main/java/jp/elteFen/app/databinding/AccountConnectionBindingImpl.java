/*
 * Connects the views of the account-connection layout to this binding's fields without binding any
 * data to them. That layout is a LinearLayout root holding two EditTexts, two Buttons and three
 * TextViews. The static table gives each view with an id a slot number, and the constructor fills
 * one slot array from the view tree. It then passes the slots to the parent constructor in that
 * constructor's parameter order and marks the binding dirty. A later binding pass only clears that
 * mark.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class AccountConnectionBindingImpl extends AccountConnectionBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index in the array mapBindings returns; for example, the view with id
        // idEditText lands in bindings[1], which the constructor casts to EditText. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.idEditText, 1);
        sViewsWithIds.put(R.id.passwordEditText, 2);
        sViewsWithIds.put(R.id.registerButton, 3);
        sViewsWithIds.put(R.id.passwordRemainder, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.createAccountHint, 6);
        sViewsWithIds.put(R.id.createAccountButton, 7);
    }

    public AccountConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root in slot 0 plus seven views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Clears the root's own tag before setRootTag records this binding on that view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, so hasPendingBindings reports true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, not only 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the only
     * flag used here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: invalidate all
    */
}
