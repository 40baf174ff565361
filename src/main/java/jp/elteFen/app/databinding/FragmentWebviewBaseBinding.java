/*
 * Gives typed access to the four views of the fragment_webview_base layout: the coordinator
 * layout, the swipe-refresh layout, the CustomWebView and the error-page view. It also offers
 * static inflate and bind entry points that return this type. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_webview_base, so
 * the concrete subclass picked by the data binding library finds the views. The layout declares no
 * variables, so the binding only holds views.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;
import jp.elteFen.webview.ui.CustomWebView;

public abstract class FragmentWebviewBaseBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final View webViewErrorPage;

  /**
   * Receives the views that the concrete subclass has already found and keeps them in final fields
   * for the binding's lifetime.
   */
  protected FragmentWebviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, EAPSwipeRefreshLayout swipeRefreshLayout,
      CustomWebView webView, View webViewErrorPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
    this.webViewErrorPage = webViewErrorPage;
  }

  @NonNull
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBaseBinding>inflateInternal(inflater, R.layout.fragment_webview_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentWebviewBaseBinding>inflateInternal(inflater, R.layout.fragment_webview_base, null, false, component);
  }

  public static FragmentWebviewBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated; the cast relies on the library
    // producing this class for R.layout.fragment_webview_base.
    return (FragmentWebviewBaseBinding)bind(component, view, R.layout.fragment_webview_base);
  }
}
