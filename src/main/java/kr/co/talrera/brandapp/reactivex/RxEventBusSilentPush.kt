package kr.co.talrera.brandapp.reactivex

import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.models.remote.FCMPushModel

/**
 * Silent push 를 메인 화면에 전달하는 버스. 구독 전에 보낸 푸시는 전달되지 않는다.
 */
object RxEventBusSilentPush {
    private val eventSubject = PublishSubject.create<FCMPushModel>()

    fun getSubject(): PublishSubject<FCMPushModel> = eventSubject
}
