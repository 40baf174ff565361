/*
 * A fragment that sends a page view on each onResume under the same rule as EAPBaseActivity, so a
 * fragment shown inside such an activity sends its own name too.
 */
package jp.elteFen.core.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import jp.elteFen.core.EAPBaseApplication;

/**
 * 基本のFragment。表示のたびにgetAnalyticsPageDataの画面名をAnalyticsに送る(nullや空なら送らない)。
 */
public abstract class EAPBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        final String pageData = getAnalyticsPageData();
        if (!TextUtils.isEmpty(pageData)) {
            EAPBaseApplication.getGAManagerInterface().trackingPage(pageData);
        }
    }

    /**
     * Analyticsに送る画面名
     */
    protected abstract String getAnalyticsPageData();
}
