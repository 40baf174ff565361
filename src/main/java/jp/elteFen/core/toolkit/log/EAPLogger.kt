/*
 * Sends app log calls to logcat under one tag and to each Log sink registered through addLog. The
 * format overloads build their text with String.format before logging. The Throwable overloads use
 * the exception's message.
 */
package jp.elteFen.core.toolkit.log

/**
 * App logger: writes to logcat and hands each entry to every [Log] added with [addLog].
 */
object EAPLogger {
    private const val TAG = "EAP"
    private val logs = mutableListOf<Log>()

    abstract class Log {
        abstract fun log(priority: Int, tag: String?, message: String?, e: Throwable?)
    }

    @JvmStatic
    fun addLog(log: Log) {
        synchronized(logs) { logs.add(log) }
    }

    @JvmStatic
    fun d(message: String) = log(android.util.Log.DEBUG, message, null)

    @JvmStatic
    fun d(format: String, vararg args: Any?) = log(android.util.Log.DEBUG, String.format(format, *args), null)

    @JvmStatic
    fun w(message: String) = log(android.util.Log.WARN, message, null)

    @JvmStatic
    fun w(format: String, vararg args: Any?) = log(android.util.Log.WARN, String.format(format, *args), null)

    @JvmStatic
    fun w(e: Throwable) = log(android.util.Log.WARN, e.message, e)

    @JvmStatic
    fun e(message: String) = log(android.util.Log.ERROR, message, null)

    @JvmStatic
    fun e(e: Throwable) = log(android.util.Log.ERROR, e.message, e)

    private fun log(priority: Int, message: String?, e: Throwable?) {
        // Logcat gets the message, or the exception's toString when there is no message, or an
        // empty string, so a null message still prints. Sinks get the raw message and exception.
        android.util.Log.println(priority, TAG, message ?: e?.toString() ?: "")
        // Sinks run on a copy taken under the lock, outside it, so an addLog call from another
        // thread or from a sink cannot change the list during the loop.
        synchronized(logs) { logs.toList() }.forEach { it.log(priority, TAG, message, e) }
    }
}
