/*
 * Declares the typed view holder for the view_content_buttons layout: three buttons, two flexbox
 * groups and the root frame layout, plus two bindable variables, an editable flag and a media view
 * model. The variable setters are abstract, so the subclass can record dirty state and trigger a
 * rebind. The getters here return the last stored value, which is null until a setter runs. The
 * inflate and bind overloads all resolve view_content_buttons and use DataBindingUtil's default
 * component when none is given.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import jp.elteFen.app.R;
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel;

public abstract class ViewContentButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final FlexboxLayout downloadedContent;
    @NonNull
    public final FlexboxLayout nonDownloadContent;
    @NonNull
    public final Button playButton;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final Button setButton;
    /**
     * A boxed Boolean, so it can be null, and null stays distinct from false until the subclass
     * unboxes it.
     */
    @Bindable
    protected Boolean mEditable;
    /**
     * Its sound and media flags drive the visibility of the buttons and groups in the subclass.
     */
    @Bindable
    protected MediaViewModel mViewModel;
    protected ViewContentButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button downloadButton, FlexboxLayout downloadedContent, FlexboxLayout nonDownloadContent
        , Button playButton, FrameLayout rootLayout, Button setButton
    ) {
        // The views are assigned after the parent constructor and stay final for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.downloadedContent = downloadedContent;
        this.nonDownloadContent = nonDownloadContent;
        this.playButton = playButton;
        this.rootLayout = rootLayout;
        this.setButton = setButton;
    }

    /**
     * Implementations store the value in mEditable, since getEditable reads that field.
     */
    public abstract void setEditable(@Nullable Boolean editable);
    @Nullable
    public Boolean getEditable() {
        return mEditable;
    }

    /**
     * Implementations store the value in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable MediaViewModel viewModel);
    @Nullable
    public MediaViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewContentButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewContentButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContentButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_content_buttons, root, attachToRoot, component);
    }
    @NonNull
    public static ViewContentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewContentButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return (ViewContentButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_content_buttons, null, false, component);
    }
    @NonNull
    public static ViewContentButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewContentButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view and names view_content_buttons as its expected
        // layout.
        return (ViewContentButtonsBinding)bind(component, view, R.layout.view_content_buttons);
    }
}
