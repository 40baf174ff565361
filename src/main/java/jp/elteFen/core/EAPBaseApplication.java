/*
 * Sets up shared services when the app is created and tracks its lifecycle to decide when a "next
 * action" hook runs. onCreate stores the static instance used by getInstance, then initialises
 * shared preferences, Firebase logging, the analytics manager, Custom Tabs and a lifecycle
 * callback handler, and finally asks the subclass to set up URI routing. The resume, pause,
 * foreground and background callbacks update the current activity and two flags. Those flags make
 * onStartup run at most once per stay in the foreground, on the first resumed activity that
 * neither cancels nor delays it.
 */
package jp.elteFen.core;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;

import java.util.List;

import jp.elteFen.core.lifecycle.ActivityLifecycleHandler;
import jp.elteFen.core.manager.ga.GAManager;
import jp.elteFen.core.manager.ga.GAManagerInterface;
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.log.FirebaseLog;
import jp.elteFen.core.toolkit.rx.RxEventBus;
import jp.elteFen.core.toolkit.rx.event.ApplicationLifecycleEvent;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.ui.kotlin.StartupCancelSetting;
import jp.elteFen.core.ui.kotlin.StartupDelaySetting;

public abstract class EAPBaseApplication extends Application implements ActivityLifecycleHandler.OnLifecycleChangedListener {
    public boolean isAccountStateDialog = false;
    private static EAPBaseApplication mEAPApplication;
    private Activity mCurrentActivity;
    protected GAManagerInterface mGAManager;
    /**
     * Starts true so the first eligible resume after launch runs onStartup; onBackground sets it
     * back to true.
     */
    private boolean mIsWaitingStartup = true;
    /**
     * Set by cancelNextStartup and consumed by onReturnToForeground, which clears it in either
     * case.
     */
    private boolean mIsCancelingNextStartup = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance and the static analytics getters work for everything
        // started below.
        mEAPApplication = this;

        // 各種設定等を行う
        setupSharedPrefs();

        // FirebaseLog needs the default FirebaseApp: the manifest's FirebaseInitProvider starts it on a device, where
        // this returns it; under Robolectric, which installs no providers, this starts it.
        FirebaseApp.initializeApp(this);
        // FirebaseLog をEAPLoggerに登録する
        EAPLogger.addLog(new FirebaseLog());
        createGAManager();
        ChromeCustomTabsHelper.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));

        // fbトークンを削除
        SharedPreferencesManager.getInstance().removeFBToken();

        // Runs last, so subclass routing setup can rely on every service started above.
        initUriPageManager();
    }

    abstract public void initUriPageManager();


    /**
     * 待機中ならネクストアクションを実行する
     */
    public void startupIfWaiting() {
        // The flag is cleared right after the hook, so a second resume in the same foreground stay
        // does nothing.
        if (mIsWaitingStartup) {
            onStartup();
            cancelStartup();
        }
    }

    public void onStartup() {
        //ここにネクストアクションを定義する。
    }

    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public void onReturnToForeground(Activity activity) {
        // A pending cancel turns off the waiting startup for this return; the request is cleared
        // either way, so it affects only one return.
        if (mIsCancelingNextStartup) {
            cancelStartup();
        }
        mIsCancelingNextStartup = false;

        RxEventBus.INSTANCE.post(new ApplicationLifecycleEvent(ApplicationLifecycleEvent.Transition.RETURNED_TO_FOREGROUND));
    }

    @Override
    public void onBackground(Activity activity) {
        RxEventBus.INSTANCE.post(new ApplicationLifecycleEvent(ApplicationLifecycleEvent.Transition.BACKGROUND));
        // Analytics are flushed each time the app goes to the background, and the waiting flag is
        // re-armed for the next return.
        getGAManager().flush();
        mIsWaitingStartup = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.mCurrentActivity = activity;
        // Resuming a StartupCancelSetting activity drops the pending action, a StartupDelaySetting
        // activity leaves it waiting for a later resume, and any other activity runs it.
        if (activity instanceof StartupCancelSetting) {
            cancelStartup();
        } else if (!(activity instanceof StartupDelaySetting)) {
            startupIfWaiting();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Null between a pause and the next resume, so callers of getCurrentActivity must handle
        // null.
        this.mCurrentActivity = null;
    }

    public static EAPBaseApplication getInstance() {
        return mEAPApplication;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Nullable
    protected FragmentActivity getCurrentActivityAsFragmentActivity() {
        return (getCurrentActivity() instanceof FragmentActivity) ? (FragmentActivity) getCurrentActivity() : null;
    }

    /**
     * ネクストアクションをキャンセルする
     */
    public void cancelStartup() {
        this.mIsWaitingStartup = false;
    }

    /**
     * 次のネクストアクションをキャンセルする
     */
    public void cancelNextStartup() {
        this.mIsCancelingNextStartup = true;
    }

    abstract public void watchPaymentNotification(final String type);

    protected void createGAManager() {
        mGAManager = new GAManager();
    }

    private GAManagerInterface getGAManagerInterfaceInternally() {
        return mGAManager;
    }

    public static GAManagerInterface getGAManagerInterface() {
        return getInstance().getGAManagerInterfaceInternally();
    }

    public static GAManager getGAManager() {
        // Casts the stored manager, so this throws ClassCastException if a subclass's
        // createGAManager stores a different GAManagerInterface; such subclasses must use
        // getGAManagerInterface.
        return (GAManager) getInstance().getGAManagerInterfaceInternally();
    }

    abstract public void forceLogout(final String message);

    private void setupSharedPrefs() {
        SharedPreferencesManager.init(getApplicationContext());
    }

    abstract public void checkForceUpdate();

    abstract public Class<? extends FragmentActivity> getStartingActivity();

    abstract public void moveUriEvent(final Activity activity, final String host, final String urlPath);

    abstract public List<TabModule> getBottomNavigationModules();

    public boolean isOnline() {
        boolean ret = false;
        Object service = this.getSystemService(CONNECTIVITY_SERVICE);

        if (service instanceof ConnectivityManager) {
            ConnectivityManager cm = (ConnectivityManager) service;
            // With no active network the capabilities lookup gives null and the result is false;
            // any non-null capabilities count as online, without checking what they allow.
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            ret = (networkCapabilities != null) ? true : false;
        }

        return ret;
    }
}
