/*
 * Draws the success screen for a cafe QR pass: a scrolling gray page with a white rounded card
 * holding the QR image, a countdown, a usage notice and a refresh button. A one-second RxJava
 * timer writes the remaining seconds into saveable state that the countdown text reads, and calls
 * onTimeExpired when the run ends. The timer restarts whenever the QR text changes. Refresh taps
 * go straight to onRefreshClick.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.ui.cafe.QrViewModel
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

/**
 * To restart the countdown, callers must pass a QrState.Success whose qrText differs from the
 * current one; passing the same text keeps the running timer.
 */
@Composable
fun QrSuccess(
    qrData: QrViewModel.QrState.Success,
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit = {},
    onTimeExpired: () -> Unit = {}
) {
    // Scrolling is applied before padding, so the padding sits inside the scrolled content while
    // the gray background fills the whole viewport.
    Box(
        modifier = modifier
            .background(Color(0xFFF4F6FA))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Starts at 0 and is replaced by the timer's first tick, which arrives with no delay.
        // Saving it lets the last value survive recreation until the restarted timer's first tick
        // overwrites it.
        var remainingSeconds by rememberSaveable { mutableStateOf(0L) }

        // Keyed on the QR text, so a new code disposes the old timer and starts a fresh one, while
        // other recompositions leave the running timer alone.
        DisposableEffect(qrData.qrText.qrText) {
            // One second is added so the count ends on 0: with the default 60, the timer emits 61
            // ticks and shows 60 down to 0.
            val expireSeconds = (qrData.qrAppConfig.qrCodeExpireSeconds?.toLong() ?: 60L) + 1L

            // A configured value below -1 gives a negative sum, which is clamped to 0. With a
            // count of 0, intervalRange emits no tick and completes, so onTimeExpired fires at
            // once while the display keeps its previous value.
            val durationSeconds = if(expireSeconds < 0) 0L else expireSeconds

            // Emits tick values 0 to durationSeconds-1, one second apart, starting immediately.
            // Observing on the main thread keeps state writes and callbacks on the UI thread. An
            // error and a normal completion both end in onTimeExpired.
            val disposable = Observable.intervalRange(
                0L,
                durationSeconds,
                0L, // start delay
                1L, // period
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { tick ->
                        // update the remaining seconds
                        remainingSeconds = durationSeconds - 1L - tick
                    } ,
                    { onTimeExpired() } ,
                    {
                        // when time is up
                        onTimeExpired()
                    }
                )

            // 컴포저블이 닫힐 때(새로운 QR 코드가 오는 경우 등) 즉시 이전 타이머 구독 해제
            onDispose {
                // Disposing stops the ticks and also suppresses the completion callback, so a
                // replaced timer never reports expiry.
                disposable.dispose()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpaceVertically(40.dp)

            // Previews have no generated bitmap, so a bundled drawable is shown instead.
            if(LocalInspectionMode.current){
                Image(
                    painter = painterResource(id = R.drawable.mockimage),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp)
                )
            }else{
                // Outside previews, qrBitmap must be non-null; the non-null assertion throws
                // otherwise.
                Image(
                    bitmap = qrData.qrBitmap?.asImageBitmap()!!,
                    contentDescription = null,
                    modifier = Modifier.size(240.dp)
                )
            }


            SpaceVertically(24.dp)

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                SpaceHorizontally(4.dp)
                Text(
                    text = "남은 시간",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )

                SpaceHorizontally(4.dp)

                // Reads remainingSeconds, so each tick recomposes this text.
                Text(
                    text = "$remainingSeconds 초",
                    style = TextStyle(
                        color = Color(0xFF4876EF), // 남은 시간 강조 컬러
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )
            }

            SpaceVertically(12.dp)

            Text(
                text = "예시 카페 내 QR스캐너에 인식하시면\n입장 및 음료 이용이 가능합니다.",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )

            SpaceVertically(24.dp)

            // The tap is forwarded to onRefreshClick; the timer restarts only if the state the
            // caller then supplies carries different qrText.
            QrRefreshButton {
                onRefreshClick()
            }
            SpaceVertically(40.dp)
        }
    }
}
