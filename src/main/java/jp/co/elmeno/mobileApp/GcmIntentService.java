package jp.co.elmeno.mobileApp;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.aa;
import android.support.v4.a.ai;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	/**
	 * Assigned again in onHandleIntent before any use.
	 */
	MyApplication app = (MyApplication)getApplication();

	public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	this.app = (MyApplication)getApplication();
		if (this.app == null)
		    return;

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; any message types
             * not listed here are ignored.
             **/
            if ("send_error"
                .equals(messageType)) {
                new StringBuilder("Send error: ").append(extras.toString());
            } else if ("deleted_messages"
                .equals(messageType)) {
                new StringBuilder("Deleted messages on server: ").append(
                    extras.toString());
                // If it's a regular GCM message, do some work.
            } else if ("gcm"
                .equals(messageType)) {

	            // Message (server send)
	            String msg = extras.getString("message");

                // Broadcast to the app when it has display messages enabled
                if(this.app.displayMessageEnabled == true){
                    // The broadcast carries only its action, not the message text.
                    this.app.getApplicationContext().sendBroadcast(new Intent("jp.co.elmeno.mobileApp.DISPLAY_MESSAGE"));
                }
                // Generate Notification
                generateNotification(this.app.getApplicationContext(), msg);
                new StringBuilder("Received: ").append(extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    @SuppressLint("NewApi")
	private void generateNotification(Context context, String message) {

	    long when = System.currentTimeMillis();
	    String title = context.getString(R.string.app_name);
	    aa.c mBuilder = new aa.c(context, (byte) 0);
	    mBuilder.a(R.drawable.icon_alert_on);
	    mBuilder.a(title);
	    mBuilder.b(message);
	    mBuilder.a(when);
		
	    Intent receiveIntent = new Intent(context, ReceiveActivity.class);
	    // CLEAR_TOP with SINGLE_TOP makes a running ReceiveActivity at the top get this intent
	    // through onNewIntent instead of a new instance being stacked.
	    receiveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    
        // Request code 0 and flags 0 return any existing matching PendingIntent unchanged, which
        // works here because receiveIntent carries no extras.
        PendingIntent ssIntent = PendingIntent.getActivity(context, 0, receiveIntent , 0);
         
	    mBuilder.d = ssIntent;
	    mBuilder.a();

	    ai mNotificationManager = ai.a(context);

	    Notification notification = mBuilder.b();

	    // Post through the side channel when the notification asks for it
	    Bundle notificationExtras = aa.a(notification);
	    // A null extras Bundle takes the direct path.
	    if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
	        ai.a_2 notifyTask = new ai.a_2(mNotificationManager.a.getPackageName(), notification);
	        // Locking ensures that concurrent callers create the shared ai.d only once.
	        synchronized (ai.c) {
	            if (ai.d == null) {
	                ai.d = new ai.c(mNotificationManager.a.getApplicationContext());
	            }
	            ai.d.a.obtainMessage(0, notifyTask).sendToTarget();
	        }
	        mNotificationManager.b.cancel(null, 0);
	    } else {
	        // Tag and id are always null and 0, so every message is posted under the same pair.
	        mNotificationManager.b.notify(null, 0, notification);
	    }

	}

}
