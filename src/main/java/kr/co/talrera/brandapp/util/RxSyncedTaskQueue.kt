/*
 * Runs enqueued tasks one at a time. Zip pairs each task with one ready signal, and
 * CompletionSignalMapper emits the next signal when a task's Completable ends. The
 * BehaviorSubject's initial Unit lets the first task start at once.
 */
package kr.co.talrera.brandapp.util

import io.reactivex.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class RxSyncedTaskQueue<T>{
    private val taskSubject = PublishSubject.create<T>()
    internal val readySignal  = BehaviorSubject.createDefault(Unit)

    fun enqueue(task: T){
        // A PublishSubject drops tasks sent before subscribe is called.
        taskSubject.onNext(task)
    }

    fun subscribe(mapper: Function<T, Completable>): Disposable{
        return Observable.zip(
            taskSubject, readySignal, FirstValueSelector
        ).flatMapCompletable (CompletionSignalMapper(mapper,this))
            .subscribe()
    }
}
