/*
 * Binds a CodePinViewModel's card id and pin into two text views. The constructor maps 10 slots,
 * passes them to the superclass in its parameter order, clears tags and invalidates. setCodePin,
 * or setVariable with id 3, sets bit 0x1 and requests a rebind. executeBindings copies and clears
 * the dirty bits under the instance lock, reads both values only when the model is non-null, and
 * sets them together.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class CodePinBindingImpl extends CodePinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are views found by id. Slots 0 to 2 are the tagged root, id and pin views.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.restore, 5);
        sViewsWithIds.put(R.id.idTitle, 6);
        sViewsWithIds.put(R.id.pinTitle, 7);
        sViewsWithIds.put(R.id.notice, 8);
        sViewsWithIds.put(R.id.sendbtn, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CodePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total; each index must match a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CodePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 1 is
        // the id view and slot 2 is the pin view.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[8]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[9]
            );
        // Clears the tags used to locate the bound views during mapping.
        this.id.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so both texts are rewritten on the next pass.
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
        // Only id 3 is recognised; other ids return false.
        if (3 == variableId) {
            setCodePin((jp.elteFen.membership.domain.model.CodePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodePin(@Nullable jp.elteFen.membership.domain.model.CodePinViewModel CodePin) {
        // A null model is accepted and clears both texts on the next pass.
        this.mCodePin = CodePin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 3 changed.
        notifyPropertyChanged(3);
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
            // Clearing inside the lock lets a model set during binding trigger a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String codePinCardId = null;
        java.lang.String codePinPin = null;
        jp.elteFen.membership.domain.model.CodePinViewModel codePin = mCodePin;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are read from the same snapshot, so the card id and pin come from
                // the same model.
                if (codePin != null) {
                    // read codePin.cardId
                    codePinCardId = codePin.getCardId();
                    // read codePin.pin
                    codePinPin = codePin.getPin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, codePinCardId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, codePinPin);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: codePin
        0x2L: invalidate all
    */
}
