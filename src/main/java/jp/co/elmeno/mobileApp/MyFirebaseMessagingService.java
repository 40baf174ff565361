/*
 * Receives FCM events. For an incoming message, a(d) reads "message" and "title" from the data
 * map. It sends the DISPLAY_MESSAGE broadcast if the application's displayMessage flag is set,
 * builds a notification on the "channel_notice" channel whose tap opens ReceiveActivity, and posts
 * it either through the side channel or directly with tag null and id 0. A token refresh,
 * a(String), is stored through MyApplication.setFcmToken.
 */
package jp.co.elmeno.mobileApp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.aa;
import android.support.v4.app.x;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.d;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	MyApplication application;

	static final String TAG = "MyFirebaseMessagingService";

	/**
	 * メッセージ受信時
	 * @param remoteMessage
	 */
	@Override
	public final void a(d remoteMessage) {

		// The cast depends on the app's Application class being MyApplication.
		this.application = (MyApplication)getApplication();

		if (this.application == null) {
			return;
		}

		// The message stays empty unless the data map has a "message" key, and an empty message
		// skips all the work below.
		String message = "";
		// メッセージの解析
		String title=getApplicationContext().getString(R.string.app_name);

		if (remoteMessage.a() != null) {
			Map<String, String> data = remoteMessage.a();
			// Only the data map is read. The title is taken from it only when "message" is
			// present; otherwise the app name set above is kept.
			if(data !=null && data.containsKey("message")) {
				message = data.get("message");
				title = data.get("title");
			}
		}

		if (!TextUtils.isEmpty(message)) {

			if(this.application.displayMessage) {
				// The broadcast is sent before the notification is built.
				Intent processedReceiver = new Intent("jp.co.elmeno.mobileApp.DISPLAY_MESSAGE");
				this.application.getApplicationContext().sendBroadcast(processedReceiver);
			}

			// メッセージがある場合
			Context context = this.application.getApplicationContext();
			long when = System.currentTimeMillis();
			// The channel ID must equal the one created in MyApplication.onCreate, or the
			// notification goes to a channel that does not exist.
			android.support.v4.app.x.c builder = new android.support.v4.app.x.c(context,"channel_notice");
			builder.a(R.drawable.icon_alert_on);
			builder.a(title);
			builder.b(message);
			builder.a(when);

			Intent notificationIntent = new Intent(context, ReceiveActivity.class);
			// Reuses a ReceiveActivity already on top of the task, or clears the activities above
			// it.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			builder.f = contentIntent;
			builder.a();

			final aa mymNotificationManager = aa.a(context);
			Notification notification = builder.c();
			Bundle extras = x.a(notification);
			// サイドチャネル経由で通知する場合
			if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
				aa.a_2 task = new aa.a_2(mymNotificationManager.a.getPackageName(), notification);
				synchronized (aa.c) {
					// aa.d is created lazily under the aa.c lock, so concurrent messages create it
					// only once.
					if (aa.d == null) {
						aa.d = new aa.c(mymNotificationManager.a.getApplicationContext());
					}
					aa.d.a.obtainMessage(0, task).sendToTarget();
				}
				mymNotificationManager.b.cancel(null, 0);
				return;
			}
			// Every message is posted with the same tag (null) and id (0).
			mymNotificationManager.b.notify(null,0,notification);
		}
	}


	/**
	 * トークン更新時の処理
	 * @param token
	 */
	@Override
	public final void a(String token) {
		// Called with a new token. It is saved through the application so that later calls to
		// getFcmToken return it.
		MyApplication application =
                ((MyApplication)getApplication());

		application.setFcmToken(token);
	}

}
