/*
 * Composable slot that shows the ic_scrolldown drawable from the messenger feature resources as a
 * Material Icon.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kr.co.talrera.brandapp.feature.messenger.R

val ScrollDownIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_scrolldown),
        contentDescription = ""
    )
}
