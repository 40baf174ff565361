/*
 * Session-started callback that calls goToMain on the splash activity, leading to MainActivity
 * after the same 2000 ms delay.
 */
package jp.co.elmeno.mobileApp;

import jp.co.elmeno.mobileApp.session.SessionCallbacks.SessionStartedCallback;

final class SplashStartedCallback implements SessionStartedCallback {

    final SplashActivity splashActivity;

    SplashStartedCallback(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void onStarted() {
        splashActivity.goToMain();
    }
}
