/*
 * Binds one search-result grid card to an ItemSummary. setItem stores the item and marks it dirty,
 * and executeBindings later copies the item's name, sub text, price and tax notation into four
 * text views. A long bit mask records what changed: bit 0x1 means a new item and bit 0x2 is set by
 * invalidateAll. Either bit makes the next pass rewrite all four texts. The constructor maps the
 * inflated views into an array, passes them to the superclass, tags the root and invalidates, so
 * one pass runs even if no item is ever set.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class CellItemSearchResultsGridBindingImpl extends CellItemSearchResultsGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 5 to 7 are views found
        // only by id, slots 1 to 4 are the views the expressions write to, and slot 0 is the root
        // card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainImage, 5);
        sViewsWithIds.put(R.id.sub_text_empty_margin, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CellItemSearchResultsGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an eight-slot array (indexes 0 through 7) from the root view and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellItemSearchResultsGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[5]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the mapping step used to find the four bound text views.
        this.name.setTag(null);
        this.price.setTag(null);
        this.subText.setTag(null);
        this.tax.setTag(null);
        // Stores this binding on the root view, so binding that view again finds this object.
        setRootTag(root);
        // Schedules the first pass. The mask is then 0x2, and 0x2 & 0x3 is non-zero, so all four
        // texts are set even while the item is null.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 rather than adding to it. That is enough, because any
     * bit within 0x3 rebinds every view.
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
     * Accepts only variable id 9, cast to ItemSummary. Any other id changes nothing and returns
     * false, so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((jp.elteFen.datamodel.ItemSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the pass that follows reads the new item.
     * Null is accepted and empties all four texts on the next pass.
     */
    @Override
    public void setItem(@Nullable jp.elteFen.datamodel.ItemSummary Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the superclass gets a local field count of 0), so this
     * never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and zeroes it inside the lock. A setItem arriving during the pass then
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        jp.elteFen.datamodel.ItemSummary item = mItem;
        // item.price
        jp.elteFen.datamodel.Item.Price itemPrice = null;
        // item.subText
        java.lang.String itemSubText = null;
        // item.name
        java.lang.String itemName = null;
        // item.price.taxNotation
        java.lang.String itemPriceTaxNotation = null;
        // item.price.price
        java.lang.String itemPricePrice = null;

        // A null item or a null price leaves the matching strings null. For example, an item with
        // a name but no price yields a name text with null price and tax texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemPrice = item.getPrice();
                itemSubText = item.getSubText();
                itemName = item.getName();
            }

            if (itemPrice != null) {
                // read item.price.taxNotation
                itemPriceTaxNotation = itemPrice.getTaxNotation();
                // read item.price.price
                itemPricePrice = itemPrice.getPrice();
            }
        }
        // Writes all four views whenever either bit was set, including null values that clear
        // earlier text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemPricePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tax, itemPriceTaxNotation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
