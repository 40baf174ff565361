/*
 * Concrete media-cell binding that sets the title, the new-mark and check visibility, and forwards
 * editable and the view model into the nested buttons binding. The constructor maps 10 slots,
 * including the included buttons layout, makes buttons a contained child, clears tags and
 * invalidates both itself and the child. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings tests separate masks so each view updates only when its inputs changed, then
 * runs the child's bindings in the same pass.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class CellThemeListMediaBindingImpl extends CellThemeListMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers all 10 slots. The view_content_buttons layout included under
        // slot 1 (the content layout) binds into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_content_buttons"},
            new int[] {5},
            new int[] {R.layout.view_content_buttons});
        // Slots 6 to 9 are views found by id; the remaining slots come from tags or the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_contents, 6);
        sViewsWithIds.put(R.id.end_contents, 7);
        sViewsWithIds.put(R.id.thumbnail_card, 8);
        sViewsWithIds.put(R.id.thumbnail, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CellThemeListMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellThemeListMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the buttons binding is observed as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (jp.elteFen.app.databinding.ViewContentButtonsBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            );
        // Makes buttons a child of this binding, so its rebind requests go through this one.
        this.setContainedBinding(this.buttons);
        this.check.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.newMark.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls within every mask tested later (0xe, 0xc and 0xa), so every view
                // updates on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so it also rebinds fully.
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested buttons binding counts as pending here.
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets editable and id 25 sets the view model; any other id returns false.
        if (5 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((jp.elteFen.membership.ui.theme.domain.model.MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x2 triggers the buttons' editable and the check visibility, but not the title
            // or new mark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.elteFen.membership.ui.theme.domain.model.MediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers every model-driven view: title, new mark, check visibility and the
            // buttons' model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner as the parent.
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the buttons binding.
                return onChangeButtons((jp.elteFen.app.databinding.ViewContentButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtons(jp.elteFen.app.databinding.ViewContentButtonsBinding Buttons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Records bit 0x1 and returns true, so the change is reported as handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable = mEditable;
        jp.elteFen.membership.ui.theme.domain.model.MediaViewModel viewModel = mViewModel;
        int viewModelCheckVisibilityEditable = 0;
        boolean viewModelNewFlg = false;
        java.lang.CharSequence viewModelTitle = null;

        // Mask 0xe: check visibility depends on both editable (0x2) and the model (0x4), as well
        // as invalidate-all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                // safeUnbox maps null to false, so editable null calls checkVisibility(false).
                boolean editableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(editable);
                // With a null model the visibility stays 0, which equals View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.checkVisibility(editable)
                    viewModelCheckVisibilityEditable = viewModel.checkVisibility(editableUnboxed);
                }
        }
        // Mask 0xc: newFlg and the title depend only on the model or on invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.newFlg
                    viewModelNewFlg = viewModel.getNewFlg();
                    // read viewModel.title
                    viewModelTitle = viewModel.title();
                }
            // Bits 0x20 and 0x10 mark the newFlg branch on the local copy only.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelNewFlg) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Mask 0xa: editable changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            this.buttons.setEditable(editable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttons.setViewModel(viewModel);
            // INVISIBLE keeps the mark's space in the layout. For example, newFlg false hides the
            // mark without shifting the neighbouring views.
            this.newMark.setVisibility(viewModelNewFlg ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.check.setVisibility(viewModelCheckVisibilityEditable);
        }
        // Runs after the values are pushed into buttons, so the child binds the new editable and
        // model in this same pass.
        executeBindingsOn(buttons);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: buttons
        0x2L: editable
        0x4L: viewModel
        0x8L: invalidate all
        0x10L: viewModel.newFlg == false
        0x20L: viewModel.newFlg == true
    */
}
