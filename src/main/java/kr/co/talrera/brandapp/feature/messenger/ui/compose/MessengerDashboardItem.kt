/*
 * Renders the dashboard entry of a lazy messenger list from the MessengerHomeData given at
 * construction. Its invoke picks one of two dashboard composables by resumeOpenStatusCode and
 * passes the suggestion counts only to the first. Both get the same modifier: full width, 20dp at
 * the sides and 16dp on top, with no bottom padding.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerHomeData

internal class MessengerDashboardItem(
    private val home: MessengerHomeData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Status codes 1 and 2 show the suggestion dashboard
            when (home.resumeOpenStatusCode) {
                1, 2 -> {
                    // Null counts are passed as 0, so a home with suggestReadyCount null and
                    // suggestTotalCount 5 shows ready 0 of total 5.
                    MessengerDashboard(
                        ready = home.suggestReadyCount ?: 0,
                        complete = home.suggestCompleteCount ?: 0,
                        total = home.suggestTotalCount ?: 0,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 16.dp,
                                end = 20.dp
                            )
                    )
                }

                else -> {
                    // Any other status value, such as 0 or 3, lands here, and it reuses the same
                    // padding so both branches keep the same outer spacing.
                    MessengerDashboardNotResumeOpen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                top = 16.dp,
                                end = 20.dp
                            )
                    )
                }
            }
        }
    }
}
