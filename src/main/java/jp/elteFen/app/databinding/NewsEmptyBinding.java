/*
 * Binds the news_empty layout's title and two message text views to a NewsEmptyListMessage, and
 * offers static inflate and bind entry points for that layout. Overloads without a component
 * forward the default binding component to deprecated twins, which call the base inflateInternal
 * or bind with R.layout.news_empty. How the message reaches the views is left to the abstract
 * setter; the getter only returns the stored field.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.NewsEmptyListMessage;

public abstract class NewsEmptyBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views already found in the inflated layout.
   */
  @NonNull
  public final CustomFontTextView emptyMessage1;

  @NonNull
  public final CustomFontTextView emptyMessage2;

  @NonNull
  public final CustomFontTextView emptyTitle;

  /**
   * Null until setEmptyListMessage stores a value, and null is accepted.
   */
  @Bindable
  protected NewsEmptyListMessage mEmptyListMessage;

  /**
   * All three views share one type, so a swapped argument still compiles but puts the text in the
   * wrong view.
   */
  protected NewsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView emptyMessage1, CustomFontTextView emptyMessage2,
      CustomFontTextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage1 = emptyMessage1;
    this.emptyMessage2 = emptyMessage2;
    this.emptyTitle = emptyTitle;
  }

  public abstract void setEmptyListMessage(@Nullable NewsEmptyListMessage emptyListMessage);

  @Nullable
  public NewsEmptyListMessage getEmptyListMessage() {
    return mEmptyListMessage;
  }

  @NonNull
  public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a root but attachToRoot false, root only supplies layout parameters; with attachToRoot
   * true the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsEmptyBinding>inflateInternal(inflater, R.layout.news_empty, root, attachToRoot, component);
  }

  /**
   * Returns a binding whose root has no parent, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsEmptyBinding>inflateInternal(inflater, R.layout.news_empty, null, false, component);
  }

  /**
   * Binds to a view already inflated from news_empty instead of inflating a new one.
   */
  public static NewsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NewsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsEmptyBinding)bind(component, view, R.layout.news_empty);
  }
}
