/*
 * Base activity for tabbed screens whose fragments live in a TabFragmentManager. A subclass calls
 * initCreateView, which creates the manager and wires a BottomNavigationViewHandler to the
 * navigation view. It also makes sure the default notification channel exists and, from API 33,
 * asks for the notification permission. Pushing, replacing and reading the current fragment are
 * all handed to the manager, so initCreateView must run before them and before
 * onSaveInstanceState.
 */
package jp.elteFen.core.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.R;
import jp.elteFen.core.TabFragmentManager;

/**
 * ナビゲーションとFragmentを扱えるActivity
 * 基本的にはこのActivityを継承して、作成する。
 * タブレイアウトを利用しないときは、こちらを継承するのではなく、EAPBaseActivityを継承する。
 *
 */
public abstract class EAPTabBaseActivity extends EAPBaseActivity implements FragmentNavigationListener {
    /**
     * Passed to requestPermissions so the permission result can be matched to this request.
     */
    private static final int REQUEST_CODE_NOTIFICATION = 10003;
    /**
     * Null until initCreateView; onSaveInstanceState, pushFragment, replaceFragment and
     * getCurrentFragment all dereference it.
     */
    protected TabFragmentManager mTabFragmentManager;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager writes its state into the same Bundle that later comes back to
        // initCreateView when the activity is recreated.
        mTabFragmentManager.onSaveInstanceState(outState);
    }

    protected void initCreateView(final Bundle savedInstanceState) {
        // savedInstanceState is null on first launch and lets the manager restore its tabs
        // otherwise; the tab modules come from the application singleton.
        mTabFragmentManager = new TabFragmentManager(getBottomNavigationView(),
                savedInstanceState, getContainerId(), getSupportFragmentManager(), EAPBaseApplication.getInstance().getBottomNavigationModules());

        final BottomNavigationView bottomNavigationView = getBottomNavigationView();

        // Events are wired only when the subclass returns a view, but the manager is created
        // either way with whatever getBottomNavigationView returns.
        if (bottomNavigationView != null) {
            final BottomNavigationViewHandler handler = new BottomNavigationViewHandler(bottomNavigationView,
                    mTabFragmentManager);
            // One handler serves both events, so reselection clears the tab's stack while a new
            // selection switches tabs.
            bottomNavigationView.setOnNavigationItemReselectedListener(handler);
            bottomNavigationView.setOnNavigationItemSelectedListener(handler);
        }

        createDefaultNotificationChannel();

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission();
        }
    }

    private void checkNotificationPermission() {
        // 通知の権限を持っているかのパーミッションを取得
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

        // 権限の説明を表示すべきなら、trueを返す
        boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);

        // 通知権限を持っていなくて、説明の表示が不要なときに権限をリクエストする。
        if (permissionCheck != PackageManager.PERMISSION_GRANTED && !shouldShowRationale) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.POST_NOTIFICATIONS }, REQUEST_CODE_NOTIFICATION);
        }
    }

    /**
     * FragmentをPushする。
     *
     * @param fragment
     */
    @Override
    public void pushFragment(Fragment fragment) {
        mTabFragmentManager.pushFragment(fragment);
    }

    /**
     * 現在のFragmentをこのFragmentに置き換える。
     *
     * @param fragment このFragmentを表示する
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        mTabFragmentManager.replaceFragment(fragment);
    }

    protected Fragment getCurrentFragment() {
        return mTabFragmentManager.getCurrentFragment();
    }

    /**
     * Creates the channel at most once: if a channel with the configured ID already exists, it
     * returns early and leaves that channel unchanged.
     */
    private void createDefaultNotificationChannel() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String CHANNEL_ID = getString(R.string.notification_channel_1_id);

            if (mManager != null) {
                List<NotificationChannel> channels = mManager.getNotificationChannels();

                for (NotificationChannel channel : channels) {
                    if (CHANNEL_ID.equals(channel.getId())) {
                        return;
                    }
                }

                String CHANNEL_NAME = getString(R.string.notification_channel_1_name);

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                // Private visibility hides the notification's content on a secure lock screen.
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                mManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Analyticsに送る情報。これは、必ず実装すること。
     */
    @Override
    protected abstract String getAnalyticsPageData();

    /**
     * レイアウトのResourceIdを取得する。
     */
    protected abstract int getLayoutResourceId();

    /**
     * BottomNavigationViewを取得できる。
     *
     * @return BottomNavigationView
     */
    public abstract BottomNavigationView getBottomNavigationView();

    /**
     * FragmentManagerが作成したFragmentを配置するViewのIdを取得する。
     *
     * @return the container id
     */
    protected abstract int getContainerId();

    /**
     * Empty, so requests to show a dialog fragment do nothing unless a subclass overrides this.
     */
    @Override
    public void showDialogFragment(Fragment fragment) {
    }
}
