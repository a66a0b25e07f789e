/*
 * Draws the unfiltered empty state of the messenger list as one lazy item, showing a message fixed
 * at construction.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MessengerEmptyListItem(
    private val message: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Unlike the filtered empty item, this one fills only the width, not the height, with
            // the same 48dp horizontal and 24dp vertical padding.
            MessengerEmptyList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 48.dp,
                        vertical = 24.dp
                    ),
                message = message
            )
        }
    }
}
