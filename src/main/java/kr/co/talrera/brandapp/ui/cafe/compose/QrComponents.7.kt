package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFFL, widthDp = 360, heightDp = 640)
@Composable
fun QrOnlyPersonPreview() {
    QrOnlyPerson()
}

@Composable
fun QrRefreshButton(
    modifier: Modifier = Modifier,
    onRefreshButtonClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // contentDescription is null, so screen readers announce no label for this button.
    Image(
        painter = painterResource(id = R.drawable.btn_cafe_refresh),
        contentDescription = null,
        modifier = modifier
            .height(32.dp)
            .clickable(interactionSource = interactionSource, indication = indication) {
                // The analytics event is sent before the callback, so a click is logged even if
                // onRefreshButtonClick throws.
                App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_refresh")
                onRefreshButtonClick()
            },
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrRefreshButtonPreview() {
    QrRefreshButton(onRefreshButtonClick = {})
}
