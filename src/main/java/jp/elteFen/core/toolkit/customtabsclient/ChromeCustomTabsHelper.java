/*
 * Sets up and builds Custom Tabs intents for opening web pages. init picks a provider package,
 * binds to its Custom Tabs service and, once connected, stores a session whose callback logs
 * events and calls cancelNextStartup on the application when a tab is shown.
 * createCustomTabsIntent builds an intent from that session with a visible title, a toolbar color,
 * a share button that broadcasts to ChromeCustomTabsBroadCastReceiver and a custom close icon, and
 * pins the intent to the chosen package. The two static fields are the shared state: before init
 * runs and the service connects, intents are built with a null session and no package.
 */
package jp.elteFen.core.toolkit.customtabsclient;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.R;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.str.ResourceUtils;

public class ChromeCustomTabsHelper {

    /**
     * Assigned only in onCustomTabsServiceConnected and null until then; the builder receives it
     * even while it is still null.
     */
    private static CustomTabsSession mCustomTabsSession = null;
    /**
     * Provider package chosen by init. It is null when CustomTabsHelper.getPackageNameToUse finds
     * none; init then stops before binding, and intents get no explicit package.
     */
    private static String mPackageName;

    public static void init(final Context context) {
        mPackageName = CustomTabsHelper.getPackageNameToUse(context);
        if (mPackageName == null) { return; }
        // Binding completes asynchronously, so the session field is filled when
        // onCustomTabsServiceConnected runs, not by the time init returns.
        CustomTabsClient.bindCustomTabsService(
                context,
                mPackageName,
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName packageName, CustomTabsClient client) {
                        EAPLogger.d("END WEBVIEW :packageName=" + packageName);
                        mCustomTabsSession = client.newSession(new CustomTabsCallback() {
                            @Override
                            public void extraCallback(@NonNull String callbackName, @Nullable Bundle args) {
                                EAPLogger.d("END WEBVIEW extraCallback: " + callbackName);
                            }

                            @Override
                            public void onMessageChannelReady(@Nullable Bundle extras) {
                                EAPLogger.d("END WEBVIEW onMessageChannelReady: onMessageChannelReady");
                            }

                            @Override
                            public void onPostMessage(@NonNull String message, @Nullable Bundle extras) {
                                EAPLogger.d("END WEBVIEW onPostMessage:" + message);
                            }

                            @Override
                            public void onNavigationEvent(int navigationEvent, @Nullable Bundle extras) {
                                EAPLogger.d("END WEBVIEW onNavigationEvent:" + String.valueOf(navigationEvent));
                                // Only TAB_SHOWN leads to the application call; other navigation
                                // events are just logged.
                                if (navigationEvent == CustomTabsCallback.TAB_SHOWN) {
                                    EAPBaseApplication.getInstance().cancelNextStartup();
                                }
                            }
                        });
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        // The stored session is left as it was; only a log line is written.
                        EAPLogger.d("END WEBVIEW :" + componentName);
                    }
                }
        );
    }

    public static CustomTabsIntent createCustomTabsIntent(final Context context) {
        final CustomTabsIntent customTabsIntent = chromeCustomTabsIntentBuilder(context).build();
        if (null != mPackageName) {
            customTabsIntent.intent.setPackage(mPackageName);
        }
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone,
        // which lets a non-activity context start it.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return customTabsIntent;
    }

    private static CustomTabsIntent.Builder chromeCustomTabsIntentBuilder(final Context context) {
        final CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder(mCustomTabsSession);
        customTabsIntentBuilder.setShowTitle(true);
        customTabsIntentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.app_view_background_color));

        final int pendingFlags;
        // From Android 12 (API 31), a PendingIntent must declare its mutability, so FLAG_MUTABLE
        // is used there and FLAG_UPDATE_CURRENT on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_MUTABLE;
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The share button sends a broadcast to ChromeCustomTabsBroadCastReceiver. Because the
        // request code is always 0 and the intent is always the same, repeated calls map to the
        // same PendingIntent.
        customTabsIntentBuilder.setActionButton(
                getBitmapFromDrawable(context, R.drawable.ic_action_share_fixed_color),
                ResourceUtils.INSTANCE.getString(R.string.appWebViewShare),
                PendingIntent.getBroadcast(
                        context,
                        0,
                        new Intent(context, ChromeCustomTabsBroadCastReceiver.class),
                        pendingFlags
                )
        );
        customTabsIntentBuilder.setCloseButtonIcon(getBitmapFromDrawable(context, R.drawable.ic_close_accent_24dp_fixed_color));
        return customTabsIntentBuilder;
    }

    /**
     * Turns a drawable resource into the Bitmap the builder's icon setters need. A BitmapDrawable
     * hands back its own bitmap, a VectorDrawable is rendered onto a new bitmap, and any other
     * drawable falls back to decoding the resource.
     */
    private static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            bitmap = getBitmapFromVectorDrawable((VectorDrawable) drawable);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        }
        return bitmap;
    }

    private static Bitmap getBitmapFromVectorDrawable(VectorDrawable drawable) {
        // The bitmap takes the vector's intrinsic size in pixels; for example, an intrinsic size
        // of 48 by 48 gives a 48x48 ARGB_8888 bitmap. setBounds then makes the drawing fill that
        // canvas before draw renders into it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight(),
                                            Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
