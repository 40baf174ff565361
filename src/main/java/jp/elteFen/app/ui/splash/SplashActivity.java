/*
 * Runs the launch screen: it picks the screen that follows and, in store mode, tries to get a
 * location fix to look up nearby stores before leaving. Routing runs through an RxJava stream
 * built in onPageMoveStart, whose emitter is kept in mMainObserverEmitter; movePageEvent pushes a
 * screen type into mType through onNext, and completion calls startActivityEvent, which opens the
 * walkthrough or MainActivity. The location path chains the permission request, a settings check
 * and fused location updates into a second stream with a TIMEOUT_VALUE-second timeout, so the flow
 * can move on even when no fix arrives. Several timers and callbacks can reach startActivityEvent,
 * and it returns early once the activity is finishing.
 */
package jp.elteFen.app.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import jp.elteFen.app.MyApplication;
import jp.elteFen.app.R;
import jp.elteFen.app.manager.LoginManager;
import jp.elteFen.app.ui.MainActivity;
import jp.elteFen.core.EAPBaseApplication;
import jp.elteFen.core.EAPError;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.sp.PrefsKey;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.toolkit.widget.AlertDialogFragment;
import jp.elteFen.core.ui.EAPBaseActivity;
import jp.elteFen.core.ui.kotlin.StartupDelaySetting;
import jp.elteFen.membership.MembershipModule;
import jp.elteFen.util.UrlSchemeUtil;
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughActivity;

public class SplashActivity extends EAPBaseActivity implements SplashContract.View, StartupDelaySetting {
    /**
     * Bundle key under which saveStateForWorkaround stores isPermissionsRequested; moveNextEvent
     * reads it to decide whether a recreated activity repeats the location permission request.
     */
    private static final String KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED = "key_re_request_permissions";

    /**
     * Seconds used both for the location stream timeout in locationGet and for the wait in
     * moveToMainActivityWithDelay.
     */
    private static final int TIMEOUT_VALUE = 3;
    /**
     * Shared by the runtime permission request and the location settings resolution; their results
     * arrive in onRequestPermissionsResult and onActivityResult respectively.
     */
    private static final int REQUEST_CODE_GPS = 10003;
    private static final int REQUEST_CODE_INTENT_FOR_ACTIVITY_WALKTHROUGH = 4739;
    /**
     * Both entries are requested together, and isLocationPermissionGranted counts a grant only
     * when both are held.
     */
    private static final String[] GPS_PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // type of activity
    private static final int MAIN_TYPE = 0;
    private static final int WALKTHROUGH_TYPE = 1;
    /**
     * movePageEvent emits the literals 2 and 0 in the membership branch, which match
     * MEMBERSHIP_TYPE and MAIN_TYPE only while these values stay as they are.
     */
    private static final int MEMBERSHIP_TYPE = 2;
    private static final int MEMBERSHIP_MENU_TYPE = 3;
    private static final int LINK_TYPE = 4;

    private SplashContract.Presenter mPresenter;
    /**
     * Emitter of the stream built in locationGet; the callback from initLocationSetting pushes
     * fixes into it, and fixes that come while it is null are dropped.
     */
    private ObservableEmitter<Location> mLocationEmitter;
    /**
     * Disposed in checkLocation before the settings dialog opens, which stops the pending timeout
     * from opening the next screen behind the dialog.
     */
    private Disposable mLocationDisposable;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallBack;
    /**
     * Emitter of the routing stream, replaced on each onPageMoveStart; while it is null,
     * permissionRequestDialogNone and movePageEvent take their direct paths instead of completing
     * a stream.
     */
    private ObservableEmitter<Integer> mMainObserverEmitter;
    /**
     * Set by requestLocationPermissions and written into the saved state by
     * saveStateForWorkaround.
     */
    private boolean isPermissionsRequested = false;
    private Bundle savedInstanceState;

    /**
     * Picks the destination in startActivityEvent and startMainActivity; the routing stream's
     * onNext overwrites it, and moveMemberShipMenu and the walkthrough result set it directly.
     */
    private int mType = MAIN_TYPE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // isSplashDone is read here before it is set at the end of onCreate, so the splash layout
        // shows only on the first creation within the process and stays hidden on later ones.
        findViewById(R.id.root_layout).setVisibility(MyApplication.getInstance().isSplashDone ? View.GONE : View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.savedInstanceState = savedInstanceState;
        // Must come after the savedInstanceState assignment, because initPresenter can call
        // moveNextEvent at once and moveNextEvent reads that field.
        initPresenter();
        mType = MAIN_TYPE;
        MyApplication.getInstance().isSplashDone = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are set only by initLocationSetting; removing the callback stops fused updates from
        // reaching this activity once it is destroyed.
        if (mFusedLocationClient != null && mLocationCallBack != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallBack);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateForWorkaround(outState);
    }

    @Override
    protected String getAnalyticsPageData() {
        return null;
    }

    /**
     * Starts the lottery number request, then either looks up the connected account with the
     * stored auth token or, when no account is connected, goes straight to moveNextEvent.
     */
    protected void initPresenter() {
        mPresenter = new SplashPresenter();
        mPresenter.setView(this);
        mPresenter.getLotteryNumber();
        if (LoginManager.INSTANCE.isAccountConnected()) {
            final String authToken = SharedPreferencesManager.getInstance().getEcAuthToken();
            mPresenter.getLoginUserInfo(authToken, false);
        } else {
            moveNextEvent();
        }
    }

    @Override
    public void moveNextEvent() {
        // A fresh start, or a recreated activity with no pending permission request, routes
        // immediately; otherwise the pending request is repeated and continues from its result.
        if (null == savedInstanceState
                || !savedInstanceState.getBoolean(KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED, false)) {
            onPageMoveStart();
            return;
        }
        // The answer arrives in onRequestPermissionsResult while no routing stream exists yet, so
        // a denial opens the next screen directly through permissionRequestDialogNone.
        reRequestPermissionsIfNeeded(savedInstanceState);
    }

    @Override
    public void showXPtkErrorDialog(EAPError xptkError) {
        // Confirming forces a logout, the negative button does nothing, and setCancelable(false)
        // keeps back presses and outside taps from closing the dialog.
        AlertDialogFragment.DialogListener listener = new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                MyApplication.getInstance().forceLogout(null);
            }

            @Override
            public void onNegativeButtonClick() {

            }
        };
        AlertDialogFragment dialog = AlertDialogFragment.newInstance("",
                xptkError.getMessage(), null, null, listener);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EAPLogger.d("onRequestPermissionsResult requestCode:" + requestCode);
        // A GPS result needs every listed permission granted; a single missing one goes to
        // permissionRequestDialogNone, which also turns off further prompts when a routing stream
        // exists.
        if (REQUEST_CODE_GPS == requestCode && 0 < permissions.length) {
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, permission)) {
                    permissionRequestDialogNone();
                    return;
                }
            }
            // With permission held, location services must also be on before a fix is tried;
            // otherwise the routing stream completes and the screen already chosen opens.
            if (null != mPresenter && mPresenter.isLocationEnabled(this)) {
                // 許可・有効
                EAPLogger.d("onRequestPermissionsResult:requestLocationUpdates");
                locationGet();
            } else if (null != mMainObserverEmitter) {
                mMainObserverEmitter.onComplete();
            }

            return;
        }
        EAPLogger.d("onRequestPermissionsResult:NONE");
        // An empty permissions array comes from an interrupted request, and the next screen is
        // opened so the splash does not stall.
        if (0 == permissions.length) {
            startActivityEvent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EAPLogger.d("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_GPS:
                // RESULT_OK means the user accepted the settings change, so the fetch starts again
                // with a fresh timeout; any other result is handled like a refusal.
                if (RESULT_OK == resultCode) {
                    locationGet();
                } else {
                    // GPS非許可の場合
                    permissionRequestDialogNone();
                }
                break;
            case REQUEST_CODE_INTENT_FOR_ACTIVITY_WALKTHROUGH:
                if (LoginManager.INSTANCE.isLogin()) {
                    //ウォークスルーでログインしてる場合のみmTypeを変更する
                    if (resultCode == Activity.RESULT_OK) {
                        mType = MEMBERSHIP_TYPE;
                    } else if (resultCode == Activity.RESULT_FIRST_USER) {
                        mType = MAIN_TYPE;
                    }
                }
                // Routing runs again with the updated mType; with MEMBERSHIP_TYPE, movePageEvent
                // emits 2 or 0 and completes straight into MainActivity.
                onPageMoveStart();
                break;
        }
    }

    /**
     * Handles a refusal. Without a routing stream the next screen opens at once; with one, the
     * refusal is saved so that isShowGPSPermissionDialog returns false from then on, and
     * completing the stream opens the screen held in mType.
     */
    private void permissionRequestDialogNone() {
        if (null == mMainObserverEmitter) {
            startActivityEvent();
            return;
        }

        SharedPreferencesManager.getInstance().put(PrefsKey.PREFS_GPS_PERMISSION_DIALOG_HIDE, true);
        mMainObserverEmitter.onComplete();
    }

    private void startWalkThroughActivity() {
        EAPLogger.d("startAnyActivity:WALKTHROUGH_TYPE");
        // The walkthrough's result code comes back to onActivityResult, where it can switch mType
        // to the membership screen.
        startActivityForResult(WalkThroughActivity.Companion.createIntent(), REQUEST_CODE_INTENT_FOR_ACTIVITY_WALKTHROUGH);
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis());

        // The type decides how MainActivity is started. Example: with mType 4 and launch data that
        // is not the restart scheme, that data is copied onto the intent before the common start
        // below.
        switch (mType) {
            case MEMBERSHIP_TYPE:
                EAPLogger.d("startMainActivity#mType:" + mType + " data:" + intent.getDataString());
                // MEMBERSHIP_TYPE launches through a TaskStackBuilder and finishes here, skipping
                // the common start below.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(intent);
                taskStackBuilder.startActivities();
                finish();
                return;
            case LINK_TYPE:
                final String restartScheme = UrlSchemeUtil.INSTANCE.getSchemeRestart();
                // equals is called on the scheme, so null launch data just fails the match; the
                // KEY_START_ACTIVITY count must be above its default of 1 for the back path to be
                // taken.
                if (restartScheme.equals(getIntent().getDataString()) &&
                        SharedPreferencesManager.getInstance().get(PrefsKey.KEY_START_ACTIVITY, 1) > 1) {
                    // 再起動スキームで起動された場合、以前の画面に戻す
                    getIntent().setData(null);
                    onBackPressed();
                    return;
                }

                intent.setData(getIntent().getData());
                break;
            case MEMBERSHIP_MENU_TYPE:
                // Membership menu launches turn on the brightness toggle and open MainActivity
                // with the module's target scheme URI.
                MembershipModule.INSTANCE.setToggleScreenBrightness(true);
                intent.setData(MembershipModule.INSTANCE.getTargetSchemeUri());
                break;
            default:
                break;
        }
        EAPLogger.d("startMainActivity#mType:" + mType + " data:" + intent.getDataString());
        startActivity(intent);
        finish();
    }

    /**
     * Picks the next screen and feeds it into the routing stream. If no stream exists yet, it
     * first creates one through onPageMoveStart, whose subscription calls back into this method
     * with the emitter set.
     */
    public void movePageEvent() {
        if (null == mMainObserverEmitter) {
            onPageMoveStart();
            return;
        }

        if (mType == MEMBERSHIP_TYPE) {
            int movePageType;
            // The emitted values equal MEMBERSHIP_TYPE and MAIN_TYPE, so onNext either keeps the
            // task-stack launch or falls back to a plain MainActivity launch.
            if (mPresenter.shouldDisplayAccountInfoFirst()) {
                movePageType = 2;
            } else {
                movePageType = 0;
            }
            mMainObserverEmitter.onNext(movePageType);
            mMainObserverEmitter.onComplete();
        } else if (LoginManager.INSTANCE.isLogin() &&
                SharedPreferencesManager.getInstance().get(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, false)) {
            // A logged-in user who finished the walkthrough and opened the app through a link
            // cancels the startup step and goes to LINK_TYPE without any wait.
            if (getIntent().getData() != null) {
                EAPBaseApplication.getInstance().cancelStartup();
                mMainObserverEmitter.onNext(LINK_TYPE);
                mMainObserverEmitter.onComplete();
            } else if (isLocationStoreMode()) {
                mMainObserverEmitter.onNext(MAIN_TYPE);
                // The fetch is skipped only when permission is missing and prompts are turned off,
                // which waits TIMEOUT_VALUE seconds instead; otherwise location setup starts and
                // may prompt.
                if (!isLocationPermissionGranted() && !isShowGPSPermissionDialog()) {
                    moveToMainActivityWithDelay();
                } else {
                    initLocationSetting();
                    locationGet();
                }
            } else {
                mMainObserverEmitter.onNext(MAIN_TYPE);
                moveToMainActivityWithDelay();
            }
        } else {
            // 3秒タイマーセット & ウォークスルー画面へ
            new Handler(getMainLooper())
                    .postDelayed(
                            () -> {
                                // Reached when the user is not logged in or has not completed the
                                // walkthrough.
                                mMainObserverEmitter.onNext(WALKTHROUGH_TYPE);
                                mMainObserverEmitter.onComplete();
                            },
                            3000);
        }
    }

    @Override
    public void startActivityEvent() {
        // Stream completion, the location timeout and the delay timer can all reach this, so once
        // a launch has called finish, later calls return here.
        if (isFinishing()) {
            return;
        }

        if (mType == WALKTHROUGH_TYPE) {
            startWalkThroughActivity();
        } else {
            startMainActivity();
        }
    }

    @Override
    public void moveMemberShipMenu() {
        // Only records the type; startMainActivity reads it unless routing overwrites it first
        // through onNext.
        mType = MEMBERSHIP_MENU_TYPE;
    }

    /**
     * Store mode needs both the resource flag and a launch without link data, so a link launch
     * does not take the location path.
     */
    private boolean isLocationStoreMode() {
        return getIntent().getData() == null &&
                getResources().getBoolean(R.bool.has_splash_view_store_mode);
    }

    private void onPageMoveStart() {
        // The create block runs during subscribe on the calling thread, so movePageEvent runs
        // synchronously here, while observeOn moves onNext and onComplete onto the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) mainEmitter -> {
            mMainObserverEmitter = mainEmitter;
            // ページ をmTypeによって遷移する
            movePageEvent();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer type) {
                        // Overwrites mType, so startActivityEvent in onComplete acts on the last
                        // emitted type.
                        mType = type;
                    }

                    @Override
                    public void onError(Throwable e) {
                        EAPLogger.e(e);
                    }

                    @Override
                    public void onComplete() {
                        startActivityEvent();
                    }
                });
    }

    /**
     * 現在地から近い店舗を取得する
     */
    private void locationGet() {
        // Without permission a request is made first; its result in onRequestPermissionsResult
        // calls this again when it is granted and location is enabled.
        if (!isLocationPermissionGranted()) {
            requestLocationPermissions();
            return;
        }

        // The emitter is stored before checkLocation so location results can reach the stream. If
        // no event arrives within TIMEOUT_VALUE seconds, the stream errors and the next screen
        // opens anyway, unless the stream was disposed while the settings dialog is shown.
        mLocationDisposable = Observable.create((ObservableOnSubscribe<Location>) locationEmitter -> {
            mLocationEmitter = locationEmitter;
            checkLocation(true);
        }).timeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
                .subscribeWith(new DisposableObserver<Location>() {
                    @Override
                    public void onNext(Location location) {
                        // Each fix asks the presenter for nearby stores. The timeout also applies
                        // between items, so TIMEOUT_VALUE seconds after the last fix the stream
                        // errors and the next screen opens.
                        if (null != mPresenter) {
                            mPresenter.getStoreNear(location);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout or any other error still opens the next screen.
                        startActivityEvent();
                    }

                    @Override
                    public void onComplete() {
                        startActivityEvent();
                    }
                });
    }


    /**
     * 位置情報の登録
     */
    private void requestLocationUpdates() {
        EAPLogger.d("requestLocationUpdates");

        // Both come from initLocationSetting; before it has run, nothing is registered.
        if (null == mLocationCallBack || null == mFusedLocationClient) {
            return;
        }

        if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            EAPLogger.d("requestLocationUpdates OK");
            // Updates come on the main looper into the callback from initLocationSetting, which
            // forwards them to mLocationEmitter.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallBack, Looper.getMainLooper());
        } else {
            // GPS非許可の場合
            checkLocation(false);
        }
    }

    /**
     * 位置機能の有効チェック
     *
     * @param allowPermissionRequest パーミッション要求ダイアログの表示を許可するか
     */
    @SuppressLint("MissingPermission")
    public void checkLocation(boolean allowPermissionRequest) {
        // Returns with no callback when initLocationSetting has not run, so when called from
        // locationGet only the timeout then moves the flow on.
        if (null == mLocationRequest) {
            return;
        }
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        client.checkLocationSettings(builder.build())
                .addOnSuccessListener(locationSettingsResponse -> {
                    EAPLogger.d("locationSettingsResponse");
                    // Settings are satisfied but permission is missing: it prompts only when the
                    // caller allows it and prompts are not turned off, and otherwise opens the
                    // next screen.
                    if (!isLocationPermissionGranted()) {
                        EAPLogger.d("locationSettingsResponse:GPS_PERMISSION");
                        if (allowPermissionRequest && isShowGPSPermissionDialog()) {
                            // GPS許可ダイアログを表示
                            requestLocationPermissions();
                        } else {
                            startActivityEvent();
                        }
                    } else if (null != mFusedLocationClient) {
                        // 位置情報の登録
                        EAPLogger.d("checkLocationSettings:requestLocationUpdates");
                        requestLocationUpdates();
                    }
                })
                .addOnFailureListener(e -> {
                    // Status code from the API exception, or a fixed fallback for other
                    // exceptions; only RESOLUTION_REQUIRED is acted on below, and any other code
                    // is just logged.
                    int statusCode;
                    if (e instanceof ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        statusCode = ((ResolvableApiException) e).getStatusCode();
                    } else if (e instanceof ApiException) {
                        statusCode = ((ApiException) e).getStatusCode();
                    } else {
                        statusCode = 9991;
                    }
                    EAPLogger.d("statusCode " + statusCode);
                    // Once prompts are turned off, a settings failure is treated as a refusal
                    // before any resolution dialog is considered.
                    if (!isShowGPSPermissionDialog()) {
                        permissionRequestDialogNone();
                        return;
                    }

                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                if (e instanceof ResolvableApiException) {
                                    // 位置情報設定の変更ダイアログを表示
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // The user's answer to the settings dialog arrives in
                                    // onActivityResult under REQUEST_CODE_GPS, which either
                                    // restarts locationGet or treats it as a refusal.
                                    if (null != mLocationDisposable) {
                                        mLocationDisposable.dispose();
                                    }
                                    resolvable.startResolutionForResult(
                                            SplashActivity.this,
                                            REQUEST_CODE_GPS);
                                } else {
                                    EAPLogger.w(e);
                                }
                            } catch (IntentSender.SendIntentException sie) {
                                EAPLogger.w("IntentSender.SendIntentException: " + sie);
                            } catch (ClassCastException cce) {
                                EAPLogger.w("ClassCastException: " + cce);
                            }
                            break;
                    }
                });
    }

    /**
     * 位置機能の有効化
     */
    public void initLocationSetting() {
        // High accuracy with a 5000 ms interval, and updates only after at least 100 m of
        // movement.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(5 * 1000);
        mLocationRequest.setInterval(5 * 1000);
        mLocationRequest.setSmallestDisplacement(100);
        mLocationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix in the batch is forwarded, and only once locationGet has
                // stored an emitter.
                Location currentLocation = locationResult.getLastLocation();
                if (null != currentLocation && null != mLocationEmitter) {
                    EAPLogger.d("onLocationResult:" + locationResult.toString());
                    mLocationEmitter.onNext(currentLocation);
                }
            }
        };

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private boolean isShowGPSPermissionDialog() {
        // 一度拒否された後はパーミッションダイアログ非表示
        final boolean isHideDialog = SharedPreferencesManager.getInstance().get(PrefsKey.PREFS_GPS_PERMISSION_DIALOG_HIDE, false);
        return !isHideDialog;
    }

    private boolean isLocationPermissionGranted() {
        // Coarse and fine must both be granted; coarse alone counts as not granted.
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void requestLocationPermissions() {
        isPermissionsRequested = true;
        // REQUEST_CODE_GPS sends the answer to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(SplashActivity.this, GPS_PERMISSION, REQUEST_CODE_GPS);
    }

    private void moveToMainActivityWithDelay() {
        // Waits TIMEOUT_VALUE seconds, then routes by the current mType through startActivityEvent
        // rather than always opening MainActivity; an error ends the wait quietly without starting
        // anything.
        Observable.timer(TIMEOUT_VALUE, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty())
                .subscribe(l -> startActivityEvent());
    }

    private void saveStateForWorkaround(Bundle outState) {
        // Keeps whether location permissions were requested, so the request can be
        // repeated after the activity is recreated.
        boolean needsWorkaround = mType == MAIN_TYPE;
        // Stored only for MAIN_TYPE on Android 9 (API 28) and later; otherwise nothing is saved
        // and moveNextEvent routes normally after recreation.
        if (needsWorkaround && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outState.putBoolean(KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED,
                    isPermissionsRequested);
        }
    }

    private void reRequestPermissionsIfNeeded(Bundle savedState) {
        // Repeats the permission request saved by saveStateForWorkaround
        if (savedState.getBoolean(KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED, false)) {
            // moveNextEvent calls this only after it has seen the flag set, so from there this
            // check always passes.
            requestLocationPermissions();
        }
    }
}
