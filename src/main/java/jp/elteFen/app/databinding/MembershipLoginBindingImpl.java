/*
 * Maps the seven membership_login views into the binding. It has no variables or observed fields,
 * so each bind pass just clears mDirtyFlags under the instance lock. The invalidateAll call in the
 * constructor leaves a pending bind, which hasPendingBindings reports until it runs.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MembershipLoginBindingImpl extends MembershipLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Six views are found by id at slots 1 to 6 of seven; slot 0 is the container, reached
        // through its binding tag.
        sViewsWithIds.put(R.id.membership_my_page_login_hint, 1);
        sViewsWithIds.put(R.id.createAccountButton, 2);
        sViewsWithIds.put(R.id.moveAccountButtonHint, 3);
        sViewsWithIds.put(R.id.moveAccountButton, 4);
        sViewsWithIds.put(R.id.text_text_view3, 5);
        sViewsWithIds.put(R.id.loginButton, 6);
    }

    public MembershipLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MembershipLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[6]
                , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
                , (android.widget.Button) bindings[4]
                , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
                , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
        );
        // Only the container carries a binding tag, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports any id as set without storing it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
