/*
 * Holds the process-wide state shared by the other components: the app version, the login flag,
 * the device ID and FCM token, and the flags that other code reads (isInForeground in
 * ReceiveActivity, displayMessage in the messaging service). The login flag, device ID and FCM
 * token are stored in the default SharedPreferences. The getters load a value from preferences on
 * first use and then keep it in a field. onCreate reads the version and login flag, and on API 26
 * and later creates the "channel_notice" notification channel that the messaging service builds
 * its notifications on.
 */
package jp.co.elmeno.mobileApp;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

public class MyApplication  extends Application {

	private static String USER_AGENT = "useragent-example-Android AppleWebKit";

	// アプリケーションで必要な変数を作成します。
	public String appVersion;
	public String deviceId;
	/**
	 * A null value means the token has not been loaded yet. getFcmToken fills it from preferences,
	 * and setFcmToken overwrites both the field and the stored value.
	 */
	private String fcmToken = null;
	public boolean loggedIn;
	boolean isInForeground;
	String extraString;
	int extraInt;
	String extraText;
	boolean displayMessage;

	private com.google.android.gms.analytics.e tracker;

	private static String TAG = "MyApplication";

	/**
	 * Returns "" when the key is absent. An empty result is cached like any other, so getDeviceId
	 * and getFcmToken do not read preferences again after their first call.
	 */
	private String getPreferenceString(String key) {
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(this);
		return preference.getString(key, "");
	}

    public final String getDeviceId() {
        // The cached value is reused once set. SplashActivity treats an empty value as the signal
        // to run the session check.
        if (this.deviceId == null) {
            this.deviceId = getPreferenceString(this.getString(
                    R.string.pref_key_device_id));
        }
        return this.deviceId;
    }

	/**
	 * apply writes in the background. The value is returned so that a caller can store it and
	 * assign it in one expression, as setFcmToken does.
	 */
	public final String savePreference(String key, String value) {
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(this);
		preference.edit().putString(key, value).apply();
		return value;
	}

	/**
	 * ログインフラグを設定します。
	 */
	public final void setLoggedIn(SharedPreferences pref, boolean flg) {
		// With a null pref only the in-memory flag changes. commit writes synchronously under the
		// same "KEY_LOGIN" key that onCreate reads back.
		if (pref != null) {
			pref.edit()
					.putBoolean("KEY_LOGIN", flg)
					.commit();
		}

		loggedIn = flg;
	}

	/**
	 * FCMトークンを保存します。
	 */
	public final void setFcmToken(String token) {
		fcmToken = savePreference(getString(R.string.pref_key_fcm_token), token);
	}

	public final String getFcmToken() {
		if (fcmToken == null) {
			fcmToken =
					getPreferenceString(getString(R.string.pref_key_fcm_token));
		}
		return fcmToken;
	}

	/**
	 * Gets the default tracker for this application.
	 *
	 * @return tracker
	 */
	public final synchronized com.google.android.gms.analytics.e getTracker() {
		// The method is synchronized, so concurrent first calls create a single tracker, and every
		// later call returns that same instance.
		if (tracker == null) {
			com.google.android.gms.analytics.b_2 analytics = com.google.android.gms.analytics.b_2.a(this);
			// Tracker 生成 (UA番号を指定)
			tracker = analytics.a("UA-XXXXXXXX-X");
		}
		return tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// アプリケーションのバージョン情報を取得します。
		try {
			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			appVersion = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		}
	
		// システムに保存しているログインフラグを取得します。
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to false when nothing has been stored yet, for example on a first launch.
		loggedIn = prefs.getBoolean("KEY_LOGIN", false);

		// Reset at each process start. The messaging service sends its DISPLAY_MESSAGE broadcast
		// only while this is true.
		displayMessage = false;
        // Notification channels need API 26. The ID "channel_notice" must match the channel passed
        // to the builder in MyFirebaseMessagingService.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("channel_notice", "お知らせ", NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            nm.createNotificationChannel(channel);
        }

	}

}
