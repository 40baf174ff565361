/*
 * Declares the binding for the membership_information layout, holding final references to its
 * button, container and RecyclerView; it has no bound variables. The static inflate and bind
 * factories build it from a LayoutInflater or an existing view. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call ViewDataBinding
 * with the layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;

public abstract class MembershipInformationBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass passes the views in the order it casts them from its bindings array, so this
     * order must match that mapping.
     */
    protected MembershipInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout button
        , LinearLayout container
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipInformationBinding>inflateInternal(inflater, R.layout.membership_information, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is returned unattached.
        return ViewDataBinding.<MembershipInformationBinding>inflateInternal(inflater, R.layout.membership_information, null, false, component);
    }
    @NonNull
    public static MembershipInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a membership_information layout.
        return (MembershipInformationBinding)bind(component, view, R.layout.membership_information);
    }
}
