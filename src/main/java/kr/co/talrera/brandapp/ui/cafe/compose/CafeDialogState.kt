/*
 * Which cafe dialog shows: a company-member error carrying its model, or none.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

sealed class CafeDialogState {
    class CafeCompanyMemberError(val model: CafeCompanyMemberErrorDialogModel) : CafeDialogState()
    object None : CafeDialogState()
}
