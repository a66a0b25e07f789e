/*
 * Runs queued tasks strictly one at a time by turning each enqueued item into a Completable with
 * the subscriber's mapper. zip pairs every item with a readiness signal, and each finished task
 * emits a new signal. As a result, at most one task is in flight while later items wait in zip's
 * buffer.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * this class is for serializing callback task with completable
 */
class RxSyncedTaskQueue<T : Any> {
    private val taskSubject: PublishSubject<T> = PublishSubject.create()
    private val readySubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    fun enqueue(task: T) {
        // PublishSubject replays nothing, so items enqueued before subscribe are never delivered.
        taskSubject.onNext(task)
    }

    fun subscribe(mapper: Function<T, Completable>): Disposable {
        return Observable.zip(taskSubject, readySubject, RxSyncedTaskQueue.TaskWithSignalCombiner)
            .flatMapCompletable(
                TaskCompletionMapper(
                    mapper,
                    this
                )
            )
            .subscribe()
    }

    private class TaskCompletionMapper<T : Any>(
        private val mapper: Function<T, Completable>,
        private val queue: RxSyncedTaskQueue<T>
    ) : io.reactivex.rxjava3.functions.Function<Any, CompletableSource> {

        companion object {
            private fun markReady(queue: RxSyncedTaskQueue<*>) {
                queue.readySubject.onNext(Unit)
            }
        }

        override fun apply(t: Any): CompletableSource {
            // Errors are turned into completion, so one failing task neither ends the stream nor
            // stalls the queue; doFinally also runs on dispose and releases the next task.
            return this.mapper.apply(t as T)
                .onErrorComplete()
                .doFinally {
                    RxSyncedTaskQueue.TaskCompletionMapper.markReady(
                        this.queue
                    )
                }
        }
    }

    private object TaskWithSignalCombiner : BiFunction<Any, Unit, Any> {
        override fun apply(t1: Any, t2: Unit): Any {
            return t1
        }
    }
}
