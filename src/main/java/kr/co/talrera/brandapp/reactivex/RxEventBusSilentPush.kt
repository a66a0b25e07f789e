/*
 * Hands silent push payloads to whoever subscribes to the shared PublishSubject; a PublishSubject
 * keeps no history, so payloads sent while nobody is subscribed are lost.
 */
package kr.co.talrera.brandapp.reactivex

import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.models.remote.FCMPushModel

/**
 * Silent Push 전달 (FCMMessagingService -> MainActivity)
 */
object RxEventBusSilentPush {
    private val eventSubject = PublishSubject.create<FCMPushModel>()

    fun getSubject(): PublishSubject<FCMPushModel> = eventSubject

    fun sendEvent(pushModel: FCMPushModel) {
        eventSubject.onNext(pushModel)
    }
}
