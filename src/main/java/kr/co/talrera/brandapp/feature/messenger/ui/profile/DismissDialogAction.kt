/*
 * When invoked, collapses the menu by writing false into the shared expanded flag.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.runtime.MutableState

class DismissDialogAction(private val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
    }
}
