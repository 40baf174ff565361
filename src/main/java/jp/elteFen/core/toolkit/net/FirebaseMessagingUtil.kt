/*
 * Wraps Firebase Cloud Messaging token handling for RxJava and blocking callers, and adds token
 * deletion and notification clearing. getTokenSingle adapts the token Task into a Single. getToken
 * blocks on that Single from a worker thread and falls back to DevicePushToken.token when the
 * fetch fails.
 */
package jp.elteFen.core.toolkit.net

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.NetworkOnMainThreadException
import androidx.annotation.WorkerThread
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import jp.elteFen.core.toolkit.log.EAPLogger
import kotlin.concurrent.thread

object FirebaseMessagingUtil {
    fun getTokenSingle(): Single<String> = Single.create<String> { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                it.exception?.let { e ->
                    EAPLogger.w(e)
                    emitter.onError(e)
                }
                return@addOnCompleteListener
            } else {
                // A successful task with a null result is still reported as an error, so
                // subscribers never receive null.
                if (it.result == null) {
                    emitter.onError(RuntimeException("can not retrieve valid token; token = null"))
                } else {
                    emitter.onSuccess(it.result)
                }
            }
        }
    }

    @WorkerThread
    fun getToken(): String {
        // The Task's completion listener runs on the main thread by default, so a blockingGet on
        // that thread could never complete.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }
        return getTokenSingle().flatMap { Single.just(it) }
            .onErrorResumeNext { e: Throwable -> DevicePushToken.token?.let { Single.just(it) } ?: Single.error(e) }
            .blockingGet()
    }

    public fun deleteAll() {
        // deleteToken is started on a new thread, and its result is not awaited.
        thread(block = {
            FirebaseMessaging.getInstance().deleteToken()
        })
    }

    @Suppress("unused")
    fun cancelAll(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }
}
