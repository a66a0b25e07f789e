/*
 * Turns each queued task into its Completable and, once that Completable ends for any reason,
 * emits on the queue's readySignal so the next task can start. Errors from the task are swallowed,
 * so they never reach the queue's subscriber.
 */
package kr.co.talrera.brandapp.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

// block completion cycle

internal class CompletionSignalMapper<T>(
    private val mapper: io.reactivex.functions.Function<T, Completable>,
    private val queue: RxSyncedTaskQueue<T>
): Function<Any, CompletableSource> {

    private fun emitReady(queue: RxSyncedTaskQueue<*>){
        queue.readySignal.onNext(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): CompletableSource {
        return mapper.apply(t as T)
            .onErrorComplete()
            .doFinally {
                emitReady(queue)
            }
    }
}
