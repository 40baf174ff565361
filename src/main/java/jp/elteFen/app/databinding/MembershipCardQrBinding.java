/*
 * Declares the binding for the membership_card_qr layout: final references to the card's seven
 * views plus the bound member, with setMember left to a subclass. The static inflate and bind
 * factories build an instance from a LayoutInflater or from an existing view. Each overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * takes one. That overload calls ViewDataBinding with this layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontOutlineTextView;
import jp.elteFen.datamodel.Membership;

public abstract class MembershipCardQrBinding extends ViewDataBinding {

    /**
     * Holds the member last stored through a subclass's setMember; getMember returns it, and it is
     * null before any member is set.
     */
    @Bindable
    protected Membership.Member mMember;
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final AspectRatioImageView cardImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomFontOutlineTextView idLabel;
    @NonNull
    public final CustomFontOutlineTextView idValue;
    @NonNull
    public final CustomFontOutlineTextView nameLabel;
    @NonNull
    public final CustomFontOutlineTextView nameValue;
    /**
     * The subclass passes the views in the order it casts them from its bindings array, so this
     * parameter order must match that mapping.
     */
    protected MembershipCardQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView barcodeImage
        , AspectRatioImageView cardImage
        , RelativeLayout container
        , CustomFontOutlineTextView idLabel
        , CustomFontOutlineTextView idValue
        , CustomFontOutlineTextView nameLabel
        , CustomFontOutlineTextView nameValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImage = barcodeImage;
        this.cardImage = cardImage;
        this.container = container;
        this.idLabel = idLabel;
        this.idValue = idValue;
        this.nameLabel = nameLabel;
        this.nameValue = nameValue;
    }
    public abstract void setMember(@Nullable Membership.Member Member);
    @Nullable
    public Membership.Member getMember() {
        return mMember;
    }

    @NonNull
    public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipCardQrBinding>inflateInternal(inflater, R.layout.membership_card_qr, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout comes back unattached for the caller to place.
        return ViewDataBinding.<MembershipCardQrBinding>inflateInternal(inflater, R.layout.membership_card_qr, null, false, component);
    }
    @NonNull
    public static MembershipCardQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MembershipCardQrBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a membership_card_qr layout.
        return (MembershipCardQrBinding)bind(component, view, R.layout.membership_card_qr);
    }
}
