/*
 * A plain enum of popup kinds with no fields or behavior; callers compare or switch on the
 * constants.
 */
package kr.co.talrera.brandapp.feature.fostiny

/**
 * 대기 화면에서 띄우는 팝업 종류
 */
enum class PopupCategory {
    PopupTermination,
    Popup5MinuteTermination,
    Popup5MinuteTerminationV2,
    PopupErrorEtc,
    PopupPhoneState,
    PopupNotFoundRoom,
    PopupStartTimeBeforeAccess
}
