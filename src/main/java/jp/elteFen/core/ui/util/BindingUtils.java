/*
 * Data binding adapters that map custom layout attributes onto views. They load images by URL or
 * Uri through the image loader, hide views that have no image, resize images, dismiss a dialog on
 * tap, and set height, an image resource or bold text. The Uri overloads turn the Uri into a
 * string (null stays null) and hand off to the String versions, so empty input is handled in one
 * place.
 */
package jp.elteFen.core.ui.util;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;

import jp.elteFen.core.toolkit.image.MGReImageLoader;

public class BindingUtils {

    @BindingAdapter("app:progressBarFgColor")
    public static void loadImage(final ProgressBar progressBar, final int resourceId) {
        // The drawable is applied only for a real resource id; 0 and -1 leave the current progress
        // drawable as it is.
        if (resourceId != 0 && resourceId != -1) {
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(progressBar.getResources(), resourceId, null));
        }
    }

    @BindingAdapter("app:imageSrc")
    public static void loadImage(final ImageView imageView, final String url) {
        // With only imageSrc bound, a null or empty URL hides the view with GONE.
        loadImageWithEmptyVisibility(imageView, url, View.GONE);
    }

    @BindingAdapter("app:imageSrc")
    public static void loadImage(final ImageView imageView, final Uri uri) {
        loadImage(imageView, uri == null ? null : uri.toString());
    }

    @BindingAdapter({ "app:imageSrc", "app:emptyVisibility" })
    public static void loadImageWithEmptyVisibility(final ImageView imageView, final String url, final int emptyVisibility) {
        // A null or empty URL applies the given visibility and skips loading; for example,
        // INVISIBLE still keeps the view's layout space.
        if (url == null || url.equals("")) {
            imageView.setVisibility(emptyVisibility);
            return;
        }

        // Visibility is reset here because an earlier empty value may have hidden this same view.
        imageView.setVisibility(View.VISIBLE);
        MGReImageLoader.load(imageView.getContext(), url).into(imageView);
    }

    @BindingAdapter({ "app:imageSrc", "app:emptyVisibility" })
    public static void loadImageWithEmptyVisibility(final ImageView imageView, final Uri uri, final int emptyVisibility) {
        loadImageWithEmptyVisibility(imageView, uri == null ? null : uri.toString(), emptyVisibility);
    }

    @BindingAdapter({ "app:imageSrc", "app:width", "app:height" })
    public static void loadImage(final ImageView imageView, final String url, final int width, final int height) {
        if (url == null || url.equals("")) {
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);

        // A new params object with only the given width and height is created, so the earlier
        // params' margins or rules are not carried over. RelativeLayout params stay that type, and
        // every other kind becomes LinearLayout params.
        if (imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }

        MGReImageLoader.load(imageView.getContext(), url).into(imageView);
    }

    @BindingAdapter("app:tapClose")
    public static void tapClose(View view, final DialogFragment dialogFragment) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each tap on the bound view dismisses the bound dialog fragment.
                dialogFragment.dismiss();
            }
        });
    }



    @BindingAdapter("app:height")
    public static void setHeight(View view, int height) {
        // The existing params are changed in place, so the view must already have layout params.
        // setLayoutParams then applies the change.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }


    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }


    @BindingAdapter("app:isBold")
    public static void setBold(TextView textView, boolean isBold) {
        if (isBold) {
            // A null typeface gives the default typeface in the requested style, so only the
            // weight is set here.
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
