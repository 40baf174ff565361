/*
 * Session data callback that ignores the data it receives and calls goToMain on the splash
 * activity to continue to the main screen.
 */
package jp.co.elmeno.mobileApp;

import jp.co.elmeno.mobileApp.session.SessionCallbacks.SessionDataCallback;

final class SplashDataCallback implements SessionDataCallback {

    final SplashActivity splashActivity;

    SplashDataCallback(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void onDataReceived(Object data) {
        splashActivity.goToMain();
    }
}
