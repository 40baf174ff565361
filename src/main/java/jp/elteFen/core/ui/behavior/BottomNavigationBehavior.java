/*
 * CoordinatorLayout behavior that slides a BottomNavigationView out of view and back in step with
 * an AppBarLayout. It also keeps a Snackbar's bottom padding clear of the navigation view.
 * onDependentViewChanged compares the app bar's position with a saved baseline and the previous
 * call, then animates translationY. isAnimating drops requests while a slide is running. The
 * Snackbar is tracked from its first change until removal, and its padding is refreshed on each
 * nested pre-scroll.
 */
package jp.elteFen.core.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import jp.elteFen.core.toolkit.log.EAPLogger;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    private static final String TAG = "BottomNavigationBehavior";
    /**
     * Pixels the app bar must move from the baseline before a movement counts as a show or hide.
     */
    private static final int THRESHOLD = 35;

    private boolean isSnackbarShowing = false;
    private Snackbar.SnackbarLayout snackbar;
    private int lastPosition = 0;
    /**
     * Null means no baseline yet; it is reset after each triggered animation, so the next change
     * starts a new baseline.
     */
    private Integer firstPosition = null;
    private Interpolator mInterpolator = new AccelerateInterpolator();
    private boolean isAnimating;

    public BottomNavigationBehavior(Context context) {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts every nested scroll so onNestedPreScroll runs for all of them and can keep the
        // Snackbar padding current.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        // Declaring these dependencies makes CoordinatorLayout call onDependentViewChanged and
        // onDependentViewRemoved for them.
        return (dependency instanceof AppBarLayout) || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed, int type) {
        if(isSnackbarShowing && snackbar!=null) {
            updateSnackbarPaddingByBottomNavigationView(child);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // 最初のAppbarのY地点を保存する
            if (firstPosition==null) {
                firstPosition = (int) dependency.getY();
            }

            // height is top minus bottom, so it is minus the app bar height: a 150 px bar fully
            // scrolled off has top -150 and height -150, which matches the hidden branch.
            int diff = Math.abs(firstPosition - dependency.getTop());
            int height = dependency.getTop() - dependency.getBottom();

            EAPLogger.d(TAG, "diff: " + diff);

            // Branches in order: resting at 0 shows, resting fully scrolled off hides, and
            // otherwise a move of more than 35 px shows when y grew or hides when it shrank. For
            // example, with baseline 0, last -10 and y -40, diff is 40, so the bar is hidden.
            if (lastPosition == dependency.getTop() && lastPosition == 0) {
                // 初期状態
                firstPosition = null;
                animate(child, true);
            } else if (lastPosition == dependency.getTop() && lastPosition == height) {
                // 隠れている
                firstPosition = null;
                animate(child, false);
            } else if ( diff > THRESHOLD && lastPosition < dependency.getY()) {
                // 動いている
                firstPosition = null;
                animate(child, true);
            } else if ( diff > THRESHOLD && lastPosition > dependency.getY()) {
                // 動いている
                firstPosition = null;
                animate(child, false);
            }

            // Recorded on every call, so the next call compares against this one.
            lastPosition = (int) dependency.getY();

            return true;
        } else if (dependency instanceof Snackbar.SnackbarLayout) {
            // Only the first change of a Snackbar is stored; later ones are ignored until
            // onDependentViewRemoved clears the flag.
            if(isSnackbarShowing)return true;
            isSnackbarShowing = true;
            snackbar = (Snackbar.SnackbarLayout) dependency;
            updateSnackbarPaddingByBottomNavigationView(child);
            return true;
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Clearing lets the next Snackbar be picked up in onDependentViewChanged.
            isSnackbarShowing = false;
            snackbar = null;
        }
        super.onDependentViewRemoved(parent, child, dependency);
    }

    /**
     * SnackbarのPaddingBottomをBottomNavigationViewと被らないように調整する
     */
    private void updateSnackbarPaddingByBottomNavigationView(final BottomNavigationView bottomNavigationView) {
        if(snackbar!=null) {
            // Bottom padding equals the visible part of the navigation view: height 56 with
            // translation 0 gives 56, and fully slid away with translation 56 gives 0.
            int bottomNavigationViewPadding = (int) (bottomNavigationView.getHeight() - bottomNavigationView.getTranslationY());
            snackbar.setPadding(snackbar.getPaddingLeft(), snackbar.getPaddingTop(), snackbar.getPaddingRight(), bottomNavigationViewPadding);
            snackbar.requestLayout();
        }
    }

    private void animate(final View view, boolean isShow) {
        // A request arriving during a running 200 ms slide is dropped, not queued.
        if (isAnimating) {
            return;
        }

        isAnimating = true;

        final float value;
        if(isShow) {
            value = 0;
        } else {
            // Hiding moves the view down by its own height, so it slides fully below its laid-out
            // position.
            value = view.getBottom() - view.getTop();
        }

        ViewCompat.animate(view)
                .setDuration(200)
                .translationY(value)
                .setInterpolator(mInterpolator)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(final View view) {
                        isAnimating=true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Clearing the flag on end or cancel lets the next show or hide request
                        // run.
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        isAnimating = false;
                    }
                }).start();
    }
}
