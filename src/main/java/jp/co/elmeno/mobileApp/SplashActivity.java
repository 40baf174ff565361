/*
 * Shows the splash layout, then opens MainActivity 2000 ms after goToMain is called. An empty
 * device ID runs SessionChecker.check, whose two callbacks both call goToMain; any other device ID
 * calls goToMain directly. The public static fields belong to the class, so they live as long as
 * the process, across activity instances.
 */
package jp.co.elmeno.mobileApp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import jp.co.elmeno.mobileApp.session.SessionChecker;

public class SplashActivity extends android.support.v7.app.e {

    public static final java.lang.Object ALERT_LOCK = new java.lang.Object();
    public static String pendingUrl = null;
    public static int pendingType =  -1;
    public static int pendingId   = -1;
    public static int pendingIndex = -1;
    public static ArrayList<String> pendingList = null;
    public static ArrayList<Object> pendingObjects = new ArrayList<Object>();
    public static int logoutCount = 0;
    public static int loginCount = 0;
    public static int lastPosition = -1;
    public static int lastIndex = -1;
    private MyApplication application;
    //リトライ回数
    public int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        this.application = (MyApplication)this.getApplication();



        // If getDeviceId or the session check throws, the stack trace is printed and this method
        // schedules no navigation.
        try{
            if(TextUtils.isEmpty(
                    this.application.getDeviceId())){
                SessionChecker.check((MyApplication)this.getApplication(),
                        new SplashDataCallback(this), new SplashStartedCallback(this));
            }else{
                goToMain();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 通常起動
     */
    final void goToMain() {

        // The Runnable runs on the main thread after 2000 ms and keeps a reference to the activity
        // until then. Calling finish after startActivity removes the splash from the back stack.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                SplashActivity.this.finish();
            }
        }, 2000);
    }
}
