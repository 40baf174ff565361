/*
 * Opened by a notification tap. It starts MainActivity with the extra "KICKOFF_FROM_NORIFY" set to
 * true and finishes at once.
 */
package jp.co.elmeno.mobileApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ReceiveActivity extends Activity {
    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
            MyApplication application = (MyApplication) getApplication();
            Intent intent = new Intent(getApplication(), MainActivity.class);
            // In the foreground the flag is CLEAR_TOP. Otherwise it is SINGLE_TOP plus NEW_TASK.
            if (application.isInForeground) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("KICKOFF_FROM_NORIFY", true);
            startActivity(intent);
            // Finishing immediately keeps this activity out of the back stack.
            finish();
    }
}
