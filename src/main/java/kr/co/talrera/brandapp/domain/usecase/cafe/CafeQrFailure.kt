/*
 * Lists cafe QR failure cases as singleton Exception subclasses, so callers can throw them and
 * match them all in a when over the sealed type.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

sealed class CafeQrFailure : Exception() {

    object ERROR_EXCEED_PERIOD : CafeQrFailure()
    object ERROR_NOT_OPEN_HOUR : CafeQrFailure()
    object ERROR_NOT_EXISTS_APPLY_CAFE : CafeQrFailure()
    object ERROR_NOT_EXISTS_PROFILE : CafeQrFailure()
    object ERROR_UNSUBSCRIBE_PUSH_NOTICE : CafeQrFailure()
    object ERROR_ONLY_PERSON : CafeQrFailure()
    object NoData : CafeQrFailure()
    object Unknown : CafeQrFailure()
    object ERROR_UNCERTIFIED_OFFLINE : CafeQrFailure()

}
