/*
 * Serializes string events: only the head of the queue is delivered, and the next event goes out
 * when eventFinished reports the head done. A subscriber that joins mid-way first receives the
 * event in progress.
 */
package kr.co.talrera.brandapp.reactivex

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.LinkedList

/**
 * 순서대로 처리할 이벤트 큐: 맨 앞의 이벤트만 전달하고, eventFinished 로 끝나면 다음 이벤트를 전달한다.
 */
object RxEventBus {
    private val queue = LinkedList<String>()
    private val subject = PublishSubject.create<String>()

    /**
     * 구독 시 처리 중인 이벤트가 있으면 먼저 받는다.
     */
    fun getEvents(): Observable<String> =
        Observable.defer { subject.startWithIterable(synchronized(this) { listOfNotNull(queue.peek()) }) }

    fun enqueueEvent(event: String) {
        synchronized(this) {
            // 같은 이벤트가 대기 중이면 다시 넣지 않는다
            if (queue.contains(event)) return
            queue.add(event)
            // Emits only if the queue was empty before this add. E.g. enqueue a emits a; enqueue b
            // gives [a, b] and stays silent; eventFinished(a) then emits b.
            if (queue.size > 1) return
        }
        subject.onNext(event)
    }

    fun eventFinished(event: String) {
        val next = synchronized(this) {
            // 맨 앞(전달된) 이벤트가 끝났을 때만 다음 이벤트를 전달한다
            if (queue.peek() != event) {
                queue.remove(event)
                return
            }
            queue.poll()
            queue.peek()
        } ?: return
        subject.onNext(next)
    }
}
