/*
 * Declares the binding for the membership_payment layout, holding final references to a
 * LinearLayout container and four AppCompatImageView views; it has no bound variables. The static
 * inflate and bind factories build it from a LayoutInflater or from an existing view. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with the layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public abstract class MembershipPaymentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView paramsCharge;
    @NonNull
    public final AppCompatImageView paramsLabel;
    @NonNull
    public final AppCompatImageView paymentBanner;
    @NonNull
    public final AppCompatImageView theme;
    /**
     * The subclass passes the views in the order it casts them from its bindings array, so this
     * order must match that mapping.
     */
    protected MembershipPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatImageView paramsCharge
        , AppCompatImageView paramsLabel
        , AppCompatImageView paymentBanner
        , AppCompatImageView theme
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.paramsCharge = paramsCharge;
        this.paramsLabel = paramsLabel;
        this.paymentBanner = paymentBanner;
        this.theme = theme;
    }
    @NonNull
    public static MembershipPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipPaymentBinding>inflateInternal(inflater, R.layout.membership_payment, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is returned unattached.
        return ViewDataBinding.<MembershipPaymentBinding>inflateInternal(inflater, R.layout.membership_payment, null, false, component);
    }
    @NonNull
    public static MembershipPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a membership_payment layout.
        return (MembershipPaymentBinding)bind(component, view, R.layout.membership_payment);
    }
}
