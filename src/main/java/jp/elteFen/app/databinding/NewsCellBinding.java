/*
 * Gives typed access to the two views of the news_cell layout (an ImageView and a
 * CustomFontTextView) and holds one bindable News. setNews is left abstract for a subclass, which
 * shares the mNews field that getNews returns. Instances come from static factories that all end
 * in inflateInternal or the base bind lookup with the news_cell layout id.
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
 * Holds the views of the news_cell layout: one news row of a store page.
 */
public abstract class NewsCellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsImage;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView title;

    /**
     * Starts null; getNews returns whatever the subclass last stored.
     */
    @androidx.databinding.Bindable
    protected jp.elteFen.datamodel.News mNews;

    /**
     * Stores the views it is given; finding them is left to the caller.
     */
    protected NewsCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView newsImage, jp.elteFen.core.toolkit.view.CustomFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsImage = newsImage;
        this.title = title;
    }

    public abstract void setNews(@Nullable jp.elteFen.datamodel.News news);

    @Nullable
    public jp.elteFen.datamodel.News getNews() {
        return mNews;
    }

    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller adds
        // the root view.
        return ViewDataBinding.<NewsCellBinding>inflateInternal(inflater, R.layout.news_cell, root, attachToRoot, component);
    }
    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is created detached.
        return ViewDataBinding.<NewsCellBinding>inflateInternal(inflater, R.layout.news_cell, null, false, component);
    }
    @NonNull
    public static NewsCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from news_cell.
        return (NewsCellBinding)bind(component, view, R.layout.news_cell);
    }
}
