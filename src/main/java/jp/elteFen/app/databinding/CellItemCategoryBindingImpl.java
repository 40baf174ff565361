/*
 * Binds an ItemCategory to a list cell: its name goes to the title, its caption to the caption
 * view, and its thumbnail to the main image. setItemCategory sets bit 0x1 under the lock and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes the bits,
 * reads the three properties once and applies them. The caption view is hidden whenever the
 * caption is null.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellItemCategoryBindingImpl extends CellItemCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view in this layout is found through its binding tag and none by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;

    public CellItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root RelativeLayout in slot 0, then mainImage, title and caption in
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters: caption from slot 3, mainImage from
        // slot 1, title from slot 2.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            );
        this.caption.setTag(null);
        this.mainImage.setTag(null);
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so a cell with no category yet still gets cleared texts and a
        // hidden caption.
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
        // Variable id 10 is the only one recognised. Any other id leaves the binding untouched and
        // returns false.
        if (10 == variableId) {
            setItemCategory((jp.elteFen.datamodel.ItemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCategory(@Nullable jp.elteFen.datamodel.ItemCategory ItemCategory) {
        // Only the flag write is locked. Because the rebind is deferred, several quick calls lead
        // to a single pass that uses the last category.
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a category set during this pass sets
        // a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCategoryCaption = null;
        java.lang.String itemCategoryName = null;
        boolean itemCategoryCaptionNull = false;
        int itemCategoryCaptionNullCaptionAndroidVisibilityGONECaptionAndroidVisibilityVISIBLE = 0;
        jp.elteFen.datamodel.ItemCategory itemCategory = mItemCategory;
        android.net.Uri itemCategoryThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null category leaves caption, thumbnail and name null. Both texts are then
                    // cleared, loadImage receives a null URI, and the caption is hidden.
                    if (itemCategory != null) {
                        // read itemCategory.caption
                        itemCategoryCaption = itemCategory.getCaption();
                        // read itemCategory.thumbnail
                        itemCategoryThumbnail = itemCategory.getThumbnail();
                        // read itemCategory.name
                        itemCategoryName = itemCategory.getName();
                    }


                    // read itemCategory.caption == null
                    itemCategoryCaptionNull = (itemCategoryCaption) == (null);
            // Records the chosen branch as bit 0x4 or 0x8 of the local copy, as listed in the flag
            // mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCategoryCaptionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read itemCategory.caption == null ? View.GONE : View.VISIBLE
                    itemCategoryCaptionNullCaptionAndroidVisibilityGONECaptionAndroidVisibilityVISIBLE = ((itemCategoryCaptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: a caption of "New" sets the text and makes the view VISIBLE, while a null
        // caption gives GONE so it takes no space. An empty string is not null, so it stays
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemCategoryCaption);
            this.caption.setVisibility(itemCategoryCaptionNullCaptionAndroidVisibilityGONECaptionAndroidVisibilityVISIBLE);
            jp.elteFen.core.ui.util.BindingUtils.loadImage(this.mainImage, itemCategoryThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
        flag 2 (0x4L): itemCategory.caption != null
        flag 3 (0x8L): itemCategory.caption == null
    flag mapping end*/
}
