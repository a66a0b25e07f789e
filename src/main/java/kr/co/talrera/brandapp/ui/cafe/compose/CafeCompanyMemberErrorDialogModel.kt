/*
 * Holds four no-argument callbacks that a caller supplies, letting all four be passed around as
 * one immutable value.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

data class CafeCompanyMemberErrorDialogModel(
    val onCloseButtonClick: () -> Unit,
    val onIntroPageButtonClick: () -> Unit,
    val onHelpButtonClick: () -> Unit,
    val onLogoutButtonClick: () -> Unit
)
