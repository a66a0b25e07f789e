/*
 * Places the messenger search bar at full width. It seeds the bar with the current filter's text
 * and passes each text change unchanged to the given handler.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.talrera.brandapp.network.repository.MessengerFilter

internal class MessengerSearchBarItem(
    private val filter: MessengerFilter,
    private val onTextChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope){
        MessengerSearchBar(
            filter.text,
            Modifier.fillMaxWidth(),
            onTextChange
        );
    }
}
