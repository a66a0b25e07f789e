/*
 * Picks the header of the messenger list from the resume-open status code. Codes 1 and 2 show the
 * suggestion counts, and any other code, null included, shows the not-open variant.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.ui.messenger.MessengerHomeData

internal class MessengerDashboardItem(
    private val homeData: MessengerHomeData
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Example: status 2 with suggestReadyCount null, complete 3 and total 5 renders the counts
        // 0, 3, 5. Status 0 or null renders MessengerDashboardNotResumeOpen with the same
        // full-width padded modifier.
        when (homeData.resumeOpenStatusCode) {
            1, 2 -> MessengerDashboard(
                homeData.suggestReadyCount ?: 0,
                homeData.suggestCompleteCount ?: 0,
                homeData.suggestTotalCount ?: 0,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
            )
            else -> MessengerDashboardNotResumeOpen(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
            )
        }
    }
}
