/*
 * Holds typed references to the views of the content_news_cell_multi_column layout and the News
 * value they display, with static factories that inflate that layout or attach to an existing
 * view. Every factory resolves to a ViewDataBinding call with
 * R.layout.content_news_cell_multi_column and returns the binding for it. Callers supply a News
 * through setNews, whose implementation stores it in mNews and schedules a rebind. This variant
 * holds fewer views than ContentNewsCellBinding: no category row, media name or item image.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
public abstract class ContentNewsCellMultiColumnBinding extends ViewDataBinding {

	/**
	 * Stores each view located in the inflated tree in its final field;
	 * ContentNewsCellMultiColumnBindingImpl passes 0 for _localFieldCount because it tracks no
	 * observable fields.
	 */
	protected ContentNewsCellMultiColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, View articleUnderLine, ConstraintLayout content, Group contentItem, View contentItemBackground, CustomFontTextView day, AspectRatioImageView mainImage, ImageView mediaIcon, ImageView shoppingCartIcon, CustomFontTextView statusLabel, CustomFontTextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		// View variables are always @NonNull
		this.articleUnderLine = articleUnderLine;
		this.content = content;
		this.contentItem = contentItem;
		this.contentItemBackground = contentItemBackground;
		this.day = day;
		this.mainImage = mainImage;
		this.mediaIcon = mediaIcon;
		this.shoppingCartIcon = shoppingCartIcon;
		this.statusLabel = statusLabel;
		this.title = title;
	}

	@NonNull
	public final View articleUnderLine;

	@NonNull
	public final ConstraintLayout content;

	/**
	 * A ConstraintLayout Group, which sets visibility for the views it references rather than
	 * containing them.
	 */
	@NonNull
	public final Group contentItem;

	@NonNull
	public final View contentItemBackground;

	@NonNull
	public final CustomFontTextView day;

	@NonNull
	public final AspectRatioImageView mainImage;

	@NonNull
	public final ImageView mediaIcon;

	@NonNull
	public final ImageView shoppingCartIcon;

	@NonNull
	public final CustomFontTextView statusLabel;

	@NonNull
	public final CustomFontTextView title;

	@Bindable
	protected News mNews;

	/**
	 * Implementations mark the binding dirty and request a rebind, so views update on the next
	 * pass, not during this call.
	 */
	public abstract void setNews(@Nullable News news);

	/**
	 * Returns the value last passed to setNews, or null before the first call.
	 */
	@Nullable
	public News getNews() {
		return mNews;
	}

	/**
	 * Uses the default component; attachToRoot decides whether the new view is added to root or
	 * root only supplies layout parameters.
	 */
	@NonNull
	public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ContentNewsCellMultiColumnBinding>inflateInternal(inflater, R.layout.content_news_cell_multi_column, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the caller must place the returned root view itself.
	 */
	@NonNull
	public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Always passes a null root and false, so the inflated view is never attached here.
	 */
	@NonNull
	@Deprecated
	public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ContentNewsCellMultiColumnBinding>inflateInternal(inflater, R.layout.content_news_cell_multi_column, null, false, component);
	}

	/**
	 * Wraps a view already inflated from content_news_cell_multi_column instead of creating a new
	 * one.
	 */
	@NonNull
	public static ContentNewsCellMultiColumnBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ContentNewsCellMultiColumnBinding bind(@NonNull View view, @Nullable Object component) {
		return (ContentNewsCellMultiColumnBinding)bind(component, view, R.layout.content_news_cell_multi_column);
	}
}
