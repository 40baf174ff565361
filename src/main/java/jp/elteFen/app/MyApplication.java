/*
 * Application subclass that layers app-wide behaviour onto EAPBaseApplication. It runs startup and
 * foreground/background tasks, builds the analytics manager, and handles force-update, popup,
 * logout and payment callbacks. Those callbacks show a dialog or start an activity on the current
 * FragmentActivity when one exists and otherwise do nothing visible. It also supplies the
 * bottom-tab modules and the ordered URI listener list that moveUriEvent uses to route links.
 * Payment watching is tracked by isOnWatchPayment: watchPaymentNotification sets it, and both the
 * success and the error callback clear it.
 */
package jp.elteFen.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.lanches.engagementanalytics.EngagementAnalytics;
import jp.co.lanches.engagementanalytics.UserInfo;
import jp.elteFen.app.event.PaymentSuccessEvent;
import jp.elteFen.app.manager.AdjustManager;
import jp.elteFen.app.manager.AppConfigurationsManager;
import jp.elteFen.app.manager.DeviceRegisterManager;
import jp.elteFen.app.manager.ForceUpdateManager;
import jp.elteFen.app.manager.ForceUpdateReceiver;
import jp.elteFen.app.manager.InStoreDetectionManager;
import jp.elteFen.app.manager.LoginManager;
import jp.elteFen.app.manager.LogoutManager;
import jp.elteFen.app.manager.PaymentManager;
import jp.elteFen.app.manager.PaymentReceiver;
import jp.elteFen.app.manager.PopupManager;
import jp.elteFen.app.manager.PopupReceiver;
import jp.elteFen.app.manager.ThemeManager;
import jp.elteFen.app.manager.ga.CustomizedGAManager;
import jp.elteFen.app.service.AdjustSendService;
import jp.elteFen.app.ui.dialog.ForceUpdateDialog;
import jp.elteFen.app.ui.dialog.information.InformationDialog;
import jp.elteFen.app.ui.dialog.news.NewsDialog;
import jp.elteFen.app.ui.splash.SplashActivity;
import jp.elteFen.app.ui.util.UriPageMoveManager;
import jp.elteFen.contents.ContentsModule1;
import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.EAPError;
import jp.elteFen.core.TabModule;
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.log.EngagementAnalyticsLogger;
import jp.elteFen.core.toolkit.rx.RxEventBus;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.toolkit.widget.AlertDialogFragment;
import jp.elteFen.core.ui.util.UriModelListener;
import jp.elteFen.coupon.CouponModule;
import jp.elteFen.datamodel.ForceUpdate;
import jp.elteFen.datamodel.Information;
import jp.elteFen.datamodel.News;
import jp.elteFen.datamodel.PaymentNotification;
import jp.elteFen.googlefirebaseanalytics.GoogleAnalyticsClient;
import jp.elteFen.information.InformationModule;
import jp.elteFen.item.ItemModule;
import jp.elteFen.membership.MembershipModule;
import jp.elteFen.membership.ui.payment.notification.PaymentNotificationActivity;
import jp.elteFen.membership.ui.theme.ThemeListModule;
import jp.elteFen.store.StoreModule;
import jp.elteFen.webview.ui.AnimateWebViewModule;
import jp.elteFen.webview.ui.ChangeUpModule;
import jp.tallevel.membership.LoginDeeplinkModule;

public class MyApplication extends EAPBaseApplication implements
        ForceUpdateReceiver, PopupReceiver, PaymentReceiver
{
    public boolean isSplashDone = false;

    /**
     * ウォークスルーでのログインページを開いているかどうかのフラグ
     */
    public boolean isOpenedLoginPageInWalkThrough = false;

    @Override
    public void onCreate() {
        super.onCreate();

        sendInstallEventIfNeeded();

        ThemeManager.INSTANCE.checkExpired();

        AdjustManager.INSTANCE.onApplicationCreate(this);
        // Lifecycle callbacks only see activities created after registration, so the Adjust
        // callbacks are registered during application creation.
        registerActivityLifecycleCallbacks(AdjustManager.INSTANCE.getLifecycleCallbacks());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate. Classes in secondary dex files are therefore
        // loadable by the time onCreate code runs.
        MultiDex.install(this);
    }

    @Override
    public void onReturnToForeground(Activity activity) {
        // Each return to the foreground repeats device registration, the configuration update and
        // in-store detection for the activity now shown.
        super.onReturnToForeground(activity);

        // カスタマイズアナリティクスのDimensionsして設定するものの取得
        getCustomizedGAManagerInternally().setDimensionsIfNeeded();

        DeviceRegisterManager.INSTANCE.register();
        AppConfigurationsManager.INSTANCE.update();

        // A new InStoreDetectionManager is created per call, so this class keeps no detection
        // state between foreground events.
        new InStoreDetectionManager().update(activity);
    }

    @Override
    public void onBackground(Activity activity) {
        super.onBackground(activity);
        ThemeManager.INSTANCE.cancelDownload();
    }

    @Override
    protected void createGAManager() {
        GoogleAnalyticsClient googleAnalyticsClient = GoogleAnalyticsClient
            .initialize(this, R.xml.ga_fa_setting)
            .setDebug(this, BuildConfig.DEBUG);

        String token = SharedPreferencesManager.getInstance().getToken();

        // TextUtils.isEmpty treats both null and "" as empty. In either case an anonymous UserInfo
        // is used; otherwise the user is derived from the stored token.
        UserInfo userInfo = TextUtils.isEmpty(token)
            ? new UserInfo()
            : EngagementAnalytics.tokenToEngagementAnalyticsUser(token);

        EngagementAnalytics
            .Companion
            .setLogger(new EngagementAnalyticsLogger());

        EngagementAnalytics engagementAnalytics = EngagementAnalytics
            .initialize(this, R.xml.engagement_analytics, userInfo, BuildConfig.DEBUG);

        engagementAnalytics
            .addService(new AdjustSendService());

        // Both analytics clients are held in mGAManager. The two getters below cast it to
        // CustomizedGAManager, so assigning any other type there would make them throw
        // ClassCastException.
        mGAManager = new CustomizedGAManager()
            .setGoogleAnalyticsClient(googleAnalyticsClient)
            .setEngagementAnalytics(engagementAnalytics);
    }

    /**
     * カスタマイズアナリティクスを取得する
     */
    public CustomizedGAManager getCustomizedGAManagerInternally() {
        return (CustomizedGAManager) mGAManager;
    }

    /**
     * Static variant that reaches the manager through the base class. Usable where no
     * MyApplication reference is at hand, for example sendInstallEventIfNeeded.
     */
    public static CustomizedGAManager getCustomizedGAManager() {
        return (CustomizedGAManager) getGAManagerInterface();
    }


    public static MyApplication getInstance() {
        return (MyApplication) EAPBaseApplication.getInstance();
    }

    /**
     * 全Activity共通のポップアップをフェッチする
     */
    @Override
    public void onStartup() {
        // Passes this application, which implements PopupReceiver, together with the current
        // activity, which may be null.
        PopupManager.INSTANCE.fetchPopup(this, getCurrentActivityAsFragmentActivity());
    }

    public void resetFBUserDevice() {
        SharedPreferencesManager.getInstance().removeFBToken();
        DeviceRegisterManager.INSTANCE.register();
    }

    @Override
    public void checkForceUpdate() {
        ForceUpdateManager.INSTANCE.check(this);
    }

    @Override
    public void forceLogout(String errorMessage) {

        // With no message, or no screen to show it on, logout happens at once. With a message, the
        // dialog cannot be dismissed by back or outside tap, and only the positive button logs out.
        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        if (errorMessage != null && activity != null) {

            // The negative button is a no-op, so choosing it leaves the session logged in.
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(errorMessage, new AlertDialogFragment.DialogListener() {

                @Override
                public void onPositiveButtonClick() {
                    LogoutManager.INSTANCE.forceLogout();
                }

                @Override
                public void onNegativeButtonClick() {
                    // do nothing
                }
            });

            fragment.setCancelable(false);
            fragment.show(activity.getSupportFragmentManager(), null);
        } else {
            LogoutManager.INSTANCE.forceLogout();
        }
    }

    @Override
    public void onForceUpdate(ForceUpdate forceUpdate) {
        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        // When no FragmentActivity is current, the update notice is not shown here.
        if (activity != null) {
            ForceUpdateDialog.Companion.show(activity.getSupportFragmentManager(), forceUpdate);
        }
    }

    @Override
    public boolean onPopup(News news) {
        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        // Returns true only when a dialog was actually shown; false tells the caller nothing was
        // displayed. The Information overload below follows the same rule.
        if (activity != null) {
            NewsDialog.Companion.create(news).show(activity.getSupportFragmentManager());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onPopup(Information information) {
        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        if (activity != null) {
            InformationDialog.Companion.create(information).show(activity.getSupportFragmentManager());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onNoForceUpdate() {
        // do nothing
    }

    @Override
    public void onPopupNone() {
        // do nothing
    }

    @Override
    public List<TabModule> getBottomNavigationModules() {
        // Tab order is fixed: contents, coupon, item, change-up, membership. Arrays.asList returns
        // a new fixed-size list on each call.
        return Arrays.asList(
            ContentsModule1.Companion.get(),
            CouponModule.INSTANCE,
            ItemModule.INSTANCE,
            ChangeUpModule.INSTANCE,
            MembershipModule.INSTANCE
        );
    }

    @Override
    public void moveUriEvent(Activity activity, String url, String pageType) {
        // When pageType is given, listeners are tried in the order set in initUriPageManager, and
        // the first non-null intent wins. If none matches, nothing opens; the URL is not passed to
        // a browser.
        if (pageType != null) {
            for (UriModelListener listener : UriPageMoveManager.getUriPageMoveManager().getTargetListener()) {
                Intent intent = listener.getTargetDetailIntent(activity, url, pageType);
                if (intent != null) {
                    // Starting an activity from the Application context, which is not an activity,
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                }
            }
        } else if (url != null){
            // Reached only when pageType is null and url is not. With both null, the call does
            // nothing.
            ChromeCustomTabsHelper
                .createCustomTabsIntent(this)
                .launchUrl(this, Uri.parse(url));
        }
    }

    @Override
    public void initUriPageManager() {
        // Order is significant: moveUriEvent stops at the first listener returning an intent, so
        // an earlier module takes priority over a later one for the same URL.
        List<UriModelListener> list = new ArrayList<>();

        list.add(ContentsModule1.Companion.get());
        list.add(CouponModule.INSTANCE);
        list.add(ItemModule.INSTANCE);
        list.add(StoreModule.INSTANCE);
        list.add(InformationModule.INSTANCE);
        list.add(MembershipModule.INSTANCE);
        list.add(LoginDeeplinkModule.Companion.get());
        list.add(ThemeListModule.INSTANCE);
        list.add(ChangeUpModule.INSTANCE);
        list.add(AnimateWebViewModule.INSTANCE);

        UriPageMoveManager.init(list);
    }

    /**
     * アプリを終了して再起動する時の起動標準Activity
     */
    @Override
    public Class<? extends FragmentActivity> getStartingActivity() {
        // Used as the entry activity when the app is exited and restarted.
        return SplashActivity.class;
    }

    private void sendInstallEventIfNeeded() {
        if (LoginManager.INSTANCE.needSendInstallEvent()) {
            getCustomizedGAManager().sendInstallEvent();
        }
    }

    // 決済通知を監視中かどうかのフラグ
    public boolean isOnWatchPayment = false;

    /**
     * 決済通知の監視を開始する
     * @param token 複数回呼ばれるのでホールドするverifyDeviceTokenを更新する
     */
    @Override
    public void watchPaymentNotification(String token) {
        // The first call starts watching with the token. Later calls, while a watch is active,
        // only replace the held token. For example, watch(A) then watch(B) leaves a single watch
        // holding B.
        if (isOnWatchPayment) {
            PaymentManager.INSTANCE.setVdToken(token);
        } else {
            PaymentManager.INSTANCE.watchNotification(token, this);
        }
        isOnWatchPayment = true;
    }

    @Override
    public void onPaymentSuccess(PaymentNotification paymentNotification) {
        AdjustManager.INSTANCE.sendEvent(AdjustManager.AdjustEventToken.PAY_BUY_COMPLETE);

        // Clearing the flag lets the next watchPaymentNotification start a new watch instead of
        // only updating the token.
        isOnWatchPayment = false;

        // The sound plays and PaymentSuccessEvent is posted even when no activity is current; only
        // the result screen depends on having an activity.
        playPaymentSuccessMedia();

        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        if (activity != null) {
            Intent intent = PaymentNotificationActivity.Companion.createIntent(paymentNotification);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        RxEventBus.INSTANCE.post(new PaymentSuccessEvent());
    }

    private void playPaymentSuccessMedia() {
        MediaPlayer mediaPlayer = ThemeManager.INSTANCE.appliedPaySoundMediaPlayer(getApplicationContext());

        AudioManager audioManager = ContextCompat.getSystemService(this, AudioManager.class);

        // A boxed Integer is used so that null can mean there is no AudioManager and no volume to
        // restore.
        final Integer nowStreamVolume;
        if (audioManager != null) {
            nowStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            final int maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            final double targetRatio = 0.2;
            // Target is 20% of the music-stream maximum, truncated by the int cast. For example,
            // max 15 gives 3.0 and so 3; max 25 gives 5.
            final int targetStreamVolume = (int) (maxStreamVolume * targetRatio);

            EAPLogger.d("S:now->"+nowStreamVolume+"S:target->:"+targetStreamVolume);

            // The volume is only raised, never lowered. With current 2 and target 3 it becomes 3;
            // with current 8 it stays at 8.
            if (targetStreamVolume >= nowStreamVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetStreamVolume, 0);
            }
        } else {
            nowStreamVolume = null;
        }

        // On completion the player is released and the music volume is set back to the value read
        // before playback.
        mediaPlayer.setOnCompletionListener(mp -> {
            mediaPlayer.release();

            if (nowStreamVolume != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, nowStreamVolume, 0);
            }
        });
        mediaPlayer.start();
    }

    @Override
    public void onPaymentError(EAPError eapError) {
        // An error also ends the watch, so a later watchPaymentNotification starts a new one.
        isOnWatchPayment = false;

        FragmentActivity activity = getCurrentActivityAsFragmentActivity();
        if (activity != null) {
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(eapError.getMessage(), new AlertDialogFragment.DialogListener() {

                @Override
                public void onPositiveButtonClick() {
                    // do nothing
                }

                @Override
                public void onNegativeButtonClick() {
                    // do nothing
                }
            });

            // The dialog cannot be dismissed by back or an outside tap, and both buttons are
            // no-ops. With no current activity, the error is not shown.
            fragment.setCancelable(false);
            fragment.show(activity.getSupportFragmentManager(), null);
        }

    }
}
