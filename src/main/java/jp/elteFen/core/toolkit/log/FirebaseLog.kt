/*
 * Forwards log calls to Crashlytics by priority: INFO becomes a breadcrumb log line, WARN, ERROR
 * and ASSERT become non-fatal exception reports, and all other priorities are ignored. When no
 * throwable is given, a new Throwable is recorded whose message holds the level tag and text, and
 * whose cause carries a stack trace trimmed to start near the caller.
 */
package jp.elteFen.core.toolkit.log

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.min

internal class FirebaseLog : EAPLogger.Log() {
    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String?, e: Throwable?) {
        when (priority) {
            Log.INFO -> FirebaseCrashlytics.getInstance().log("[info] $message")
            Log.WARN, Log.ERROR, Log.ASSERT -> {
                if (e != null) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else {
                    val level = if (priority == Log.WARN) "[WARN]" else if (priority == Log.ERROR) "[ERROR]" else "[ASSERT]"
                    val throwable = Throwable()
                    val threadStack = Throwable().stackTrace
                    // Skip the logging frames so the report points at the caller
                    val offset = 5
                    val stackSize = threadStack.size
                    // min keeps the slice start inside the array: with a 3-frame stack, startIndex
                    // is min(5, 2) = 2, so one frame remains.
                    val startIndex = min(offset, stackSize - 1)
                    throwable.stackTrace = threadStack.sliceArray(startIndex until stackSize)
                    // Only the cause's stack is trimmed; the outer Throwable keeps the full stack
                    // captured at this line.
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            "$level $message",
                            throwable
                        )
                    )
                }
            }
        }
    }
}
