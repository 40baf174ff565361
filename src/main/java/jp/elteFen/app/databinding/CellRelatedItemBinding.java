/*
 * Abstract binding for cell_related_item. It holds ConstraintLayout helpers, line views, an image,
 * text views for name, prices and sub text, a label container and a nested RecyclerView, plus a
 * bindable ItemSummary. A subclass maps the views and passes them in the constructor's parameter
 * order, and each is stored in a final field. The static factories inflate or bind this layout id
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent when no component is given.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Holds the views of the cell_related_item layout: one item related to a news.
 */
public abstract class CellRelatedItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backgroundLine;
    /**
     * A ConstraintLayout Barrier is an invisible helper and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @NonNull
    public final android.view.View bottomLine;
    /**
     * A ConstraintLayout Guideline is an invisible anchor, held here like any other view
     * reference.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline imageGuideline;
    @NonNull
    public final jp.elteFen.core.toolkit.view.AspectRatioImageView imageView;
    @NonNull
    public final android.widget.FrameLayout labelLayout;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView mainPrice;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView name;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView oldPrice;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView priceArrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView subText;
    @NonNull
    public final android.view.View subtextSpace;

    @androidx.databinding.Bindable
    protected jp.elteFen.datamodel.ItemSummary mItem;

    /**
     * Arguments must come in exactly this order because each lands in the matching final field.
     * Swapping two views of the same type would still compile but would bind the wrong view.
     */
    protected CellRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backgroundLine, androidx.constraintlayout.widget.Barrier bottomBarrier, android.view.View bottomLine, androidx.constraintlayout.widget.Guideline imageGuideline, jp.elteFen.core.toolkit.view.AspectRatioImageView imageView, android.widget.FrameLayout labelLayout, jp.elteFen.core.toolkit.view.CustomFontTextView mainPrice, jp.elteFen.core.toolkit.view.CustomFontTextView name, jp.elteFen.core.toolkit.view.CustomFontTextView oldPrice, jp.elteFen.core.toolkit.view.CustomFontTextView priceArrow, androidx.recyclerview.widget.RecyclerView recyclerView, jp.elteFen.core.toolkit.view.CustomFontTextView subText, android.view.View subtextSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLine = backgroundLine;
        this.bottomBarrier = bottomBarrier;
        this.bottomLine = bottomLine;
        this.imageGuideline = imageGuideline;
        this.imageView = imageView;
        this.labelLayout = labelLayout;
        this.mainPrice = mainPrice;
        this.name = name;
        this.oldPrice = oldPrice;
        this.priceArrow = priceArrow;
        this.recyclerView = recyclerView;
        this.subText = subText;
        this.subtextSpace = subtextSpace;
    }

    /**
     * Null is allowed, and what a null item shows is up to the concrete class.
     */
    public abstract void setItem(@Nullable jp.elteFen.datamodel.ItemSummary item);

    @Nullable
    public jp.elteFen.datamodel.ItemSummary getItem() {
        return mItem;
    }

    @NonNull
    public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root with attachToRoot true receives the inflated
        // view as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellRelatedItemBinding>inflateInternal(inflater, R.layout.cell_related_item, root, attachToRoot, component);
    }
    @NonNull
    public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned detached.
        return ViewDataBinding.<CellRelatedItemBinding>inflateInternal(inflater, R.layout.cell_related_item, null, false, component);
    }
    @NonNull
    public static CellRelatedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a cell_related_item layout. The cast relies on that
        // layout id mapping to this type.
        return (CellRelatedItemBinding)bind(component, view, R.layout.cell_related_item);
    }
}
