/*
 * Binds a label card to an Item.Label. setLabel stores the label and sets bit 0x1. executeBindings
 * then writes the label's name into one text view and uses its background colour string as that
 * view's background, turning the string into an int with Color.parseColor and wrapping it as a
 * drawable. invalidateAll sets bit 0x2, and either bit makes the next pass rewrite both the text
 * and the background.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellItemSearchResultsLabelBindingImpl extends CellItemSearchResultsLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds both views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CellItemSearchResultsLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 is the root card and 1 is the text view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellItemSearchResultsLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, which alone makes the next pass rewrite both the text
     * and the background.
     */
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

    /**
     * Accepts only variable id 11, cast to Item.Label. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setLabel((jp.elteFen.datamodel.Item.Label) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the following pass reads the new label. Null
     * is accepted and blanks the view on the next pass.
     */
    @Override
    public void setLabel(@Nullable jp.elteFen.datamodel.Item.Label Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a label set mid-pass is marked dirty for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // inLabel.backgroundColor
        java.lang.String inLabelBackgroundColor = null;
        // Color.parseColor(inLabel.backgroundColor)
        int inLabelGetBackgroundColorInt = 0;
        // inLabel
        jp.elteFen.datamodel.Item.Label inLabel = mLabel;
        // inLabel.name
        java.lang.String inLabelName = null;

        // A null label leaves both the name and the colour string null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (inLabel != null) {
                inLabelBackgroundColor = inLabel.getBackgroundColor();
                inLabelName = inLabel.getName();
            }

                // This runs on every dirty pass that has a colour string, and the result
                // feeds the background below.
                if (inLabelBackgroundColor != null) {
                    inLabelGetBackgroundColorInt = android.graphics.Color.parseColor(inLabelBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, inLabelName);
            // With no label or no colour string the int stays 0, which is fully transparent. The
            // background then becomes a transparent ColorDrawable instead of keeping the previous
            // colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.name, androidx.databinding.adapters.Converters.convertColorToDrawable(inLabelGetBackgroundColorInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inLabel
        flag 1 (0x2L): null
    flag mapping end*/
}
