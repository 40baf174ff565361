/*
 * Holds typed references to the views of the content_news_cell layout and the News value they
 * display, and offers static factories that inflate that layout or attach to an existing view
 * tree. Each factory ends in a ViewDataBinding call with R.layout.content_news_cell, which returns
 * the binding for that layout. Callers then pass a News to setNews, whose implementation stores it
 * in mNews and schedules a rebind. The view fields are set once in the constructor and never
 * reassigned, so one binding object stays tied to one view tree.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.News;

/**
 * Base generated resources binding.
 */
public abstract class ContentNewsCellBinding extends ViewDataBinding {

	/**
	 * Receives each view already located in the inflated tree and stores it in its matching field;
	 * _localFieldCount goes straight to the superclass, and ContentNewsCellBindingImpl passes 0
	 * because it observes no fields.
	 */
	protected ContentNewsCellBinding(Object _bindingComponent, View _root, int _localFieldCount, View articleUnderLine, LinearLayout content, CardView contentItem, LinearLayout contentLayout, CustomFontTextView day, ImageView itemImage, AspectRatioImageView mainImage, ImageView mediaIcon, CustomFontTextView mediaName, CustomFontTextView name, View rightUpperCorner, ImageView shoppingCartIcon, CustomFontTextView statusLabel, CustomFontTextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		// View variables are always @NonNull
		this.articleUnderLine = articleUnderLine;
		this.content = content;
		this.contentItem = contentItem;
		this.contentLayout = contentLayout;
		this.day = day;
		this.itemImage = itemImage;
		this.mainImage = mainImage;
		this.mediaIcon = mediaIcon;
		this.mediaName = mediaName;
		this.name = name;
		this.rightUpperCorner = rightUpperCorner;
		this.shoppingCartIcon = shoppingCartIcon;
		this.statusLabel = statusLabel;
		this.title = title;
	}

	/**
	 * Public and final, like every view field below, so outside code can read the view but cannot
	 * swap in a different one.
	 */
	@NonNull
	public final View articleUnderLine;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final CardView contentItem;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final CustomFontTextView day;

	@NonNull
	public final ImageView itemImage;

	@NonNull
	public final AspectRatioImageView mainImage;

	@NonNull
	public final ImageView mediaIcon;

	@NonNull
	public final CustomFontTextView mediaName;

	@NonNull
	public final CustomFontTextView name;

	@NonNull
	public final View rightUpperCorner;

	@NonNull
	public final ImageView shoppingCartIcon;

	@NonNull
	public final CustomFontTextView statusLabel;

	@NonNull
	public final CustomFontTextView title;

	@Bindable
	protected News mNews;

	/**
	 * Implementations store the value, mark the binding dirty and request a rebind, so the views
	 * change on the next binding pass rather than at once; null is accepted.
	 */
	public abstract void setNews(@Nullable News news);

	/**
	 * Returns the last value given to setNews, or null if setNews has not been called yet.
	 */
	@Nullable
	public News getNews() {
		return mNews;
	}

	/**
	 * Uses the default component; with attachToRoot true the new view is added to root, otherwise
	 * root only supplies layout parameters.
	 */
	@NonNull
	public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ContentNewsCellBinding>inflateInternal(inflater, R.layout.content_news_cell, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent view, so the caller must add the returned root view to its own
	 * container.
	 */
	@NonNull
	public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes a null root and false for attachToRoot, so this overload never attaches the inflated
	 * view anywhere.
	 */
	@NonNull
	@Deprecated
	public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ContentNewsCellBinding>inflateInternal(inflater, R.layout.content_news_cell, null, false, component);
	}

	/**
	 * Wraps a view that already holds the content_news_cell layout instead of inflating a new one.
	 */
	@NonNull
	public static ContentNewsCellBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ContentNewsCellBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view came from content_news_cell; the layout id passed here is what
		// the superclass checks against.
		return (ContentNewsCellBinding)bind(component, view, R.layout.content_news_cell);
	}
}
