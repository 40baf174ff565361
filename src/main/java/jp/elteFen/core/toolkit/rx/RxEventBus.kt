/*
 * Process-wide event bus: post pushes any object into a PublishProcessor, and subscribers filter
 * events by class with ofType. Events posted before a subscription are not replayed.
 */
package jp.elteFen.core.toolkit.rx

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

object RxEventBus {
    /**
     * toSerialized serializes concurrent onNext calls made from different threads.
     */
    private val eventBus: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    fun <T> toFlowable(tClass: Class<T>): Flowable<T> {
        return eventBus.ofType(tClass)
    }

    @JvmName("toFlowableOf")
    inline fun <reified T> toFlowable(): Flowable<T> = toFlowable(T::class.java)

    /**
     * Receive all event in Flowable type
     */
    fun toFlowable(): Flowable<Any> {
        return eventBus
    }

    fun post(event: Any) {
        eventBus.onNext(event)
    }

    fun hasSubscribers(): Boolean {
        return eventBus.hasSubscribers()
    }
}
