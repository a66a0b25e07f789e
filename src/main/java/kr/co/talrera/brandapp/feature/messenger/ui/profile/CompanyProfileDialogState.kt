/*
 * Sealed, so an exhaustive when over these states needs no else branch, and adding a state breaks
 * every such when until it is handled.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import kr.co.talrera.brandapp.models.ui.AlertDialogModel

/**
 * 기업 프로필 화면의 다이얼로그 상태: 없음, 또는 알림(AlertDialogModel).
 */
sealed class CompanyProfileDialogState {
    object None : CompanyProfileDialogState()
    class Alert(val model: AlertDialogModel) : CompanyProfileDialogState()
}
