package kr.co.talrera.brandapp.ui.cafe

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel

/**
 * profile 응답 state가 Else(기타 예상못한 케이스)인 경우 예외 처리(throw)를 위한 클래스
 */
object ProfileStateValidator: Consumer<CafeMainProfileResponseModel> {
    /**
     * A null data or null state passes without throwing.
     */
    override fun accept(it: CafeMainProfileResponseModel) {
        if(it.data?.state == CafeMainProfileResponseModel.Data.CafeProfileState.Else){
            // Thrown inside doOnSuccess, this turns the success into an onError for the
            // subscriber.
            throw RuntimeException("case9. 기타 예상못한 케이스 발생")
        }
    }
}
