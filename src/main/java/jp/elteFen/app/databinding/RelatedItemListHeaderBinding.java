/*
 * Abstract binding for the related_item_list_header layout. It holds the headline text view passed
 * in by a generated subclass and has no bound variables. The static inflate and bind methods
 * create or attach the binding, and each overload without a component argument uses the default
 * data binding component.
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
 * Holds the views of the related_item_list_header layout: the headline over the related items.
 */
public abstract class RelatedItemListHeaderBinding extends ViewDataBinding {
    /**
     * Handed over by the subclass from the mapped views; this class never writes text into it.
     */
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView headline;

    /**
     * The subclass passes the headline view found in the inflated layout.
     */
    protected RelatedItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.toolkit.view.CustomFontTextView headline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
    }

    @NonNull
    public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.related_item_list_header; root only gives layout parameters unless
        // attachToRoot is true.
        return ViewDataBinding.<RelatedItemListHeaderBinding>inflateInternal(inflater, R.layout.related_item_list_header, root, attachToRoot, component);
    }
    @NonNull
    public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return a detached view without parent layout
        // parameters.
        return ViewDataBinding.<RelatedItemListHeaderBinding>inflateInternal(inflater, R.layout.related_item_list_header, null, false, component);
    }
    @NonNull
    public static RelatedItemListHeaderBinding bind(@NonNull View view) {
        // The view must be the root of an inflated related_item_list_header layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RelatedItemListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id given here to yield this binding type.
        return (RelatedItemListHeaderBinding)bind(component, view, R.layout.related_item_list_header);
    }
}
