/*
 * Connects an AccountViewModel to the account layout's views through dirty flags. setAccount and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock. If either bit is set, it rewrites the birth date,
 * nickname, address text and gender choice from the model. The constructor maps eleven views into
 * an array, hands ten to AccountBinding, and ends with invalidateAll so the first pass fills every
 * view.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class AccountBindingImpl extends AccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids go to array slots 5 to 10. Slots 0 to 4 hold the root and the four
        // views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.male, 5);
        sViewsWithIds.put(R.id.female, 6);
        sViewsWithIds.put(R.id.birthDateClearButton, 7);
        sViewsWithIds.put(R.id.nicknameClearButton, 8);
        sViewsWithIds.put(R.id.registerButton, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Index 0 is the NestedScrollView root; it is kept privately and not exposed as a field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags of the root and the four written views once mapBindings has placed them
        // in the array.
        this.mboundView0.setTag(null);
        this.address.setTag(null);
        this.birthDate.setTag(null);
        this.gender.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings while mAccount is still null, so every view starts
        // in its empty state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so pending bits are replaced. The full rewrite
                // still happens because 0x2 lies within the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id passed to notifyPropertyChanged in setAccount. Any other id returns
        // false and changes nothing, and an object of another type fails the cast.
        if (1 == variableId) {
            setAccount((jp.elteFen.membership.domain.model.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable jp.elteFen.membership.domain.model.AccountViewModel account) {
        this.mAccount = account;
        synchronized(this) {
            // Marks the account as changed so the next pass rewrites the views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change before the views themselves are updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock. A setAccount that arrives during
        // this pass therefore sets a fresh bit and gets a rebind of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.membership.domain.model.AccountViewModel account = mAccount;
        // Both flags lead to the same full update; no view has a dirty bit of its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // The birth date view is enabled only for a non-null account that reports the birth
            // date as editable.
            boolean editable = account != null && account.isBirthDateEditable();
            // DateKt.getDate turns the birth date into the shown text; with no account the text is
            // null.
            java.lang.CharSequence birthDateText = account != null ? jp.elteFen.datamodel.extensions.DateKt.getDate(account.getBirthDate()) : null;
            java.lang.String nicknameText = account != null ? account.getNickname() : null;
            jp.elteFen.datamodel.Prefecture prefecture = account != null ? account.getAddress().getPrefecture() : null;
            // Without an account or a prefecture, the address shows
            // R.string.membership_search_content_01 instead of a prefecture label.
            java.lang.String addressText = prefecture != null ? prefecture.getLabel() : getRoot().getResources().getString(R.string.membership_search_content_01);
            // MALE selects R.id.male and FEMALE selects R.id.female. Anything else, including
            // null, passes -1, which leaves no button checked.
            jp.elteFen.datamodel.Gender gender = account != null ? account.getGender() : null;
            // Only a change of the checked button reaches the group's listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.gender,
                    gender == jp.elteFen.datamodel.Gender.MALE ? R.id.male : gender == jp.elteFen.datamodel.Gender.FEMALE ? R.id.female : -1);
            // All four views are written on every pass, even when only the account bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, birthDateText);
            this.birthDate.setEnabled(editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressText);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Only bits
     * 0x1 and 0x2 carry meaning.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: account
        0x2L: invalidate all
    */
}
