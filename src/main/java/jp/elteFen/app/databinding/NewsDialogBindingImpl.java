/*
 * Fills the news dialog layout from a News object. Title, description and update date go into text
 * views, and the visibility of the title, the border view and the detail button depends on which
 * fields are present. setNews and invalidateAll set bits in mDirtyFlags under the lock and request
 * a rebind. executeBindings takes and clears those bits, reads the News fields, derives three
 * visibility values and applies them with the texts in one pass. Views with only an id, such as
 * the close button and the image, are looked up but never written here.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class NewsDialogBindingImpl extends NewsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 6 to 9 of the bindings array; slot 0 is the root and slots 1 to
        // 5 are views found through layout tags because they carry expressions.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.native_layout, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.close_btn, 9);
    }

    public NewsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; the zero means no
        // observable fields are watched, so onFieldChange has nothing to handle.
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
        // Clears the lookup tags on the six expression-bound views once mapBindings has found
        // them, then marks the root and queues the first full bind.
        this.border.setTag(null);
        this.detailBtn.setTag(null);
        this.dialogLayout.setTag(null);
        this.textTextDay.setTag(null);
        this.textTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, since executeBindings treats either bit under mask
                // 0x3 as a reason to recompute everything.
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
        if (14 == variableId) {
            setNews((jp.elteFen.datamodel.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mNews is assigned before bit 0x1 is set under the lock, so the rebind that clears the bit
     * reads the new value.
     */
    public void setNews(@Nullable jp.elteFen.datamodel.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so a setNews during this pass
        // flags a new rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.News news = mNews;
        java.lang.CharSequence newsDescription = null;
        java.util.Date newsUpdatedAt = null;
        java.lang.String newsTitle = null;
        jp.elteFen.datamodel.ViewType newsViewType = null;
        java.lang.CharSequence newsUpdatedAtDate = null;
        boolean newsDescriptionNull = false;
        boolean newsTitleNull = false;
        boolean newsViewTypeNotNONE = false;
        int newsDescriptionNullViewGONEViewVISIBLE = 0;
        int newsTitleNullViewGONEViewVISIBLE = 0;
        int newsViewTypeNotNONEViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null news every field stays null, so the title and description texts are
                // cleared and both the title and the border become GONE.
                if (news != null) {
                    // read news.description
                    newsDescription = news.getDescription();
                    // read news.updatedAt
                    newsUpdatedAt = news.getUpdatedAt();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.viewType
                    newsViewType = news.getViewType();
                }


                // read news.description == null
                newsDescriptionNull = (newsDescription) == (null);
                // read news.updatedAt.date
                newsUpdatedAtDate = jp.elteFen.datamodel.extensions.DateKt.getDate(newsUpdatedAt);
                // read news.title == null
                newsTitleNull = (newsTitle) == (null);
                // read news.viewType != ViewType.NONE
                newsViewTypeNotNONE = (newsViewType) != (jp.elteFen.datamodel.ViewType.NONE);
            if((dirtyFlags & 0x3L) != 0) {
                if(newsDescriptionNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsTitleNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsViewTypeNotNONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read news.viewType != ViewType.NONE ? View.VISIBLE : View.GONE
                newsViewTypeNotNONEViewVISIBLEViewGONE = ((newsViewTypeNotNONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read news.title == null ? View.GONE : View.VISIBLE
                newsTitleNullViewGONEViewVISIBLE = ((newsTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read news.description == null ? View.GONE : View.VISIBLE
                newsDescriptionNullViewGONEViewVISIBLE = ((newsDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask as the block that computes the values, so nothing is applied without
        // a recompute; otherwise the defaults, null text and visibility 0 (equal to View.VISIBLE),
        // would be written.
        if ((dirtyFlags & 0x3L) != 0) {

            // The border follows the description, not the title: a News with a description but a
            // null title gives border VISIBLE and titleTextView GONE.
            this.border.setVisibility(newsDescriptionNullViewGONEViewVISIBLE);
            // The detail button is hidden only for ViewType.NONE; a null viewType, including from
            // a null news, compares unequal to NONE and leaves it VISIBLE.
            this.detailBtn.setVisibility(newsViewTypeNotNONEViewVISIBLEViewGONE);
            // The date text is whatever DateKt.getDate returns for updatedAt, and updatedAt is
            // passed even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextDay, newsUpdatedAtDate);
            // textTextView never has its visibility changed here; a null description only clears
            // its text and hides the border.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, newsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, newsTitle);
            this.titleTextView.setVisibility(newsTitleNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): news.viewType != ViewType.NONE ? View.VISIBLE : View.GONE
        flag 3 (0x8L): news.viewType != ViewType.NONE ? View.VISIBLE : View.GONE
        flag 4 (0x10L): news.description == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): news.description == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): news.title == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): news.title == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
