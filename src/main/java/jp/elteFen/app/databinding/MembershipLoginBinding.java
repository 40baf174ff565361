/*
 * Declares the binding for the membership_login layout: final references to its container, three
 * buttons and three CustomFontTextView views, with no bound variables. The static inflate and bind
 * factories create it from a LayoutInflater or an existing view. Each overload without a component
 * forwards DataBindingUtil's default component to the deprecated overload that takes one. That
 * overload calls ViewDataBinding with this layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;

public abstract class MembershipLoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button createAccountButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final CustomFontTextView membershipMyPageLoginHint;
    @NonNull
    public final Button moveAccountButton;
    @NonNull
    public final CustomFontTextView moveAccountButtonHint;
    @NonNull
    public final CustomFontTextView textTextView3;
    /**
     * The subclass passes the views in the order it casts them from its bindings array, so this
     * parameter order must match that mapping.
     */
    protected MembershipLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , Button createAccountButton
        , Button loginButton
        , CustomFontTextView membershipMyPageLoginHint
        , Button moveAccountButton
        , CustomFontTextView moveAccountButtonHint
        , CustomFontTextView textTextView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.createAccountButton = createAccountButton;
        this.loginButton = loginButton;
        this.membershipMyPageLoginHint = membershipMyPageLoginHint;
        this.moveAccountButton = moveAccountButton;
        this.moveAccountButtonHint = moveAccountButtonHint;
        this.textTextView3 = textTextView3;
    }
    @NonNull
    public static MembershipLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipLoginBinding>inflateInternal(inflater, R.layout.membership_login, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout comes back unattached.
        return ViewDataBinding.<MembershipLoginBinding>inflateInternal(inflater, R.layout.membership_login, null, false, component);
    }
    @NonNull
    public static MembershipLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a membership_login layout.
        return (MembershipLoginBinding)bind(component, view, R.layout.membership_login);
    }
}
