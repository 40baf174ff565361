/*
 * Fills the information dialog's views from one Information value. setInformation stores the
 * value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * Later, executeBindings takes and clears the bits under the object lock; if either bit is set, it
 * reads the title, description, publish date and view type and writes them all to the views. Both
 * bits lead to the same full rewrite, so there is no partial update. Nothing inside Information is
 * observed, so a change to its fields needs another setInformation call.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binds an Information into the popup dialog: title, description and publish date, and whether the
 * border and the detail button are visible. Same slots as news_dialog.
 */
public class InformationDialogBindingImpl extends InformationDialogBinding  {

    /**
     * There are no included layouts. sViewsWithIds puts the four views without binding expressions
     * into slots 6 to 9, and slots 0 to 5 hold the root and the views bound below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.native_layout, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.close_btn, 9);
    }

    public InformationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for ten slots, one for each view reference the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InformationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.elteFen.core.toolkit.view.RoundImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        // Clears the tags on the six bound views once they have been mapped.
        this.border.setTag(null);
        this.detailBtn.setTag(null);
        this.dialogLayout.setTag(null);
        this.textTextDay.setTag(null);
        this.textTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind fills the views even if setInformation is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x2 alone is enough, because
                // executeBindings treats any bit in 0x3 as a full rebind.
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
        // Id 8 is the same id that setInformation reports to notifyPropertyChanged. Any other id
        // is left unset, and the method returns false.
        if (8 == variableId) {
            setInformation((jp.elteFen.datamodel.Information) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting the flag, so the next executeBindings reads the new value.
     */
    public void setInformation(@Nullable jp.elteFen.datamodel.Information Information) {
        this.mInformation = Information;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Reads and clears the flags in one locked step. A setInformation that arrives during
            // the rebind therefore sets them again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Information information = mInformation;
        java.lang.CharSequence informationDescription = null;
        java.lang.CharSequence informationPublishedAtDate = null;
        java.lang.String informationTitle = null;
        jp.elteFen.datamodel.ViewType informationViewType = null;
        int informationDescriptionNullViewGONEViewVISIBLE = 0;
        int informationViewTypeNotNONEViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            java.util.Date informationPublishedAt = null;
            // With a null Information every read stays null. Title and text are bound from null,
            // the day comes from getDate(null), the border hides, and the detail button shows
            // because null is not ViewType.NONE.
            if (information != null) {
                // read information.description
                informationDescription = information.getDescription();
                // read information.publishedAt
                informationPublishedAt = information.getPublishedAt();
                // read information.title
                informationTitle = information.getTitle();
                // read information.viewType
                informationViewType = information.getViewType();
            }
            // read information.publishedAt.date
            informationPublishedAtDate = jp.elteFen.datamodel.extensions.DateKt.getDate(informationPublishedAt);
            // read information.description == null ? View.GONE : View.VISIBLE
            informationDescriptionNullViewGONEViewVISIBLE = ((informationDescription) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read information.viewType != ViewType.NONE ? View.VISIBLE : View.GONE
            informationViewTypeNotNONEViewVISIBLEViewGONE = ((informationViewType) != (jp.elteFen.datamodel.ViewType.NONE)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Border visibility follows the description and has no field of its own: a null
        // description hides the border along with the text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.border.setVisibility(informationDescriptionNullViewGONEViewVISIBLE);
            this.detailBtn.setVisibility(informationViewTypeNotNONEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextDay, informationPublishedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, informationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, informationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): information
        flag 1 (0x2L): null
    flag mapping end*/
}
