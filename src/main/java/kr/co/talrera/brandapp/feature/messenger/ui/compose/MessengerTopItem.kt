/*
 * Renders the title header at the top of the messenger list as a single lazy item.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MessengerTopItem(
    private val title: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The Column stacks an 18dp spacer above the header, which gives top spacing outside
            // the header's own modifier. The header fills the width with 20dp horizontal padding
            // and no vertical padding.
            Column {
                Spacer(Modifier.height(18.dp))
                MessengerTop(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    title = title
                )
            }
        }
    }
}
