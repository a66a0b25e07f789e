/*
 * Places the messenger search bar in a lazy list, showing the current filter text and forwarding
 * every edit to onTextChange.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

internal class MessengerSearchBarItem(
    private val filter: MessengerFilter,
    private val onTextChange: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // No padding is applied here, unlike the other messenger items, so any inset must come
            // from MessengerSearchBar itself.
            MessengerSearchBar(
                text = filter.text,
                modifier = Modifier.fillMaxWidth(),
                onTextChange = onTextChange
            )
        }
    }
}
