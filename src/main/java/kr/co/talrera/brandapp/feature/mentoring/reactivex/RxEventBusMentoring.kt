/*
 * Broadcasts each sent mentoring alert model through one shared PublishSubject; subscribers
 * receive only events sent after they subscribe.
 */
package kr.co.talrera.brandapp.feature.mentoring.reactivex

import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.feature.mentoring.alert.eventbus.MentoringAlertModel

/**
 * 멘토링 화면의 실시간 값 변경을 위한 eventbus.
 * */
object RxEventBusMentoring {
    val subject = PublishSubject.create<MentoringAlertModel>()

    fun sendEvent(mentoringAlertModel: MentoringAlertModel) {
        subject.onNext(mentoringAlertModel)
    }
}
