/*
 * Builds a new Compose MutableState holding false on each call, so every caller gets its own
 * independent flag.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
