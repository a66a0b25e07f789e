/*
 * Shows the empty-result placeholder for the current messenger filter and fills the space it is
 * given.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.network.repository.MessengerFilter

internal class MessengerEmptyFilteredItem(
    private val filter: MessengerFilter
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope){
        // The message is the filter's text followed by a fixed suffix, so a filter text X gives
        // "X가 없어요!". The padding keeps it 48dp from the sides and 24dp from the top and bottom.
        MessengerEmptyFilteredList(
            "${filter.text}가 없어요!",
            Modifier
                .fillMaxSize()
                .padding(horizontal = 48.dp, vertical = 24.dp)
        );
    }
}
