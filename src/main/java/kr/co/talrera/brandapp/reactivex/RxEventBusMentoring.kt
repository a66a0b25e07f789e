/*
 * Process-wide bus: sendEvent pushes each MentoringAlertModel into one PublishSubject, which
 * replays nothing, so only subscribers already attached through getSubject receive it.
 */
package kr.co.talrera.brandapp.reactivex

import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.ui.mentoring.alert.eventbus.MentoringAlertModel

object RxEventBusMentoring {
    private val eventSubject = PublishSubject.create<MentoringAlertModel>()

    fun getSubject(): PublishSubject<MentoringAlertModel> = eventSubject

    fun sendEvent(mentoringAlertModel: MentoringAlertModel) {
        eventSubject.onNext(mentoringAlertModel)
    }
}
