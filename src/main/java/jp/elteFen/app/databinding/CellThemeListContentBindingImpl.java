/*
 * Binds a ContentViewModel to a list cell, setting the date label's text, colour and bold weight
 * and the title's text. The constructor fills a 9-slot view array, passes those views to the
 * superclass, clears their tags and calls invalidateAll, so the first binding pass runs even
 * before a view model is set. setViewModel, or setVariable with id 25, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads and clears the dirty bits under the instance lock
 * and pushes the model's values to the views.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class CellThemeListContentBindingImpl extends CellThemeListContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are views found by id. Slots 0 to 2 (root, title and date label) are the
        // tagged views that the constructor casts and whose tags it clears.
        sViewsWithIds.put(R.id.start_contents, 3);
        sViewsWithIds.put(R.id.end_contents, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.theme_content, 6);
        sViewsWithIds.put(R.id.thumbnail_card, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public CellThemeListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 and the slot numbers in sViewsWithIds must match the indices cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellThemeListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing is observed, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // These tags located the views during mapping and are cleared once the views are held in
        // fields.
        this.dateLabel.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value. Bit 0x2 falls
                // inside the 0x3 mask, so the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from the view model or from
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted; any other id returns false and leaves the binding unchanged.
        if (25 == variableId) {
            setViewModel((jp.elteFen.membership.ui.theme.domain.model.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.elteFen.membership.ui.theme.domain.model.ContentViewModel ViewModel) {
        // A null model is accepted. The next pass then sets null text, the sub-text colour and
        // non-bold.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Taking a copy and clearing under the lock means a setter called during binding sets
            // fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateLabel = null;
        java.lang.String viewModelName = null;
        jp.elteFen.membership.ui.theme.domain.model.ContentViewModel viewModel = mViewModel;
        int viewModelDateLabelInt0x3FragColor = 0;
        boolean viewModelExpiresSoonFlg = false;

        // Mask 0x3 combines view-model change (0x1) and invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dateLabel
                    viewModelDateLabel = viewModel.getDateLabel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.expiresSoonFlg
                    viewModelExpiresSoonFlg = viewModel.getExpiresSoonFlg();
                }
            // Bits 0x4 and 0x8 record which branch the flag took. They are set only on the local
            // copy and are not tested again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelExpiresSoonFlg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.expiresSoonFlg ? @color/theme_warning : @color/app_sub_text_color
                viewModelDateLabelInt0x3FragColor = getColorFromResource(dateLabel, viewModelExpiresSoonFlg ? R.color.theme_warning : R.color.app_sub_text_color);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, viewModelDateLabel);
            this.dateLabel.setTextColor(viewModelDateLabelInt0x3FragColor);
            // Bold follows the same flag as the colour, so warning dates are both coloured and
            // bold.
            jp.elteFen.core.ui.util.BindingUtils.setBold(this.dateLabel, viewModelExpiresSoonFlg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
        0x4L: viewModel.expiresSoonFlg == false
        0x8L: viewModel.expiresSoonFlg == true
    */
}
