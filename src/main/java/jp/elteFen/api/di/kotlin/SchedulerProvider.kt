/*
 * RxJava schedulers behind an interface, so callers can take SchedulerProviderInterface instead of
 * the fixed IO and main-thread schedulers.
 */
package jp.elteFen.api.di.kotlin

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface SchedulerProviderInterface {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}

object SchedulerProvider : SchedulerProviderInterface {
    override fun io(): Scheduler = Schedulers.io()
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
