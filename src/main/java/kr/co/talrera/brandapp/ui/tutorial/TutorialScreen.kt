/*
 * Shows a four-page swipeable onboarding screen where each page pairs a background drawable with a
 * styled headline and a subtitle, rendered by TutorialPage inside a HorizontalPager. One pager
 * state drives both the page shown and the TutorialIndicator dots, and dot taps animate the pager
 * through a coroutine scope tied to this composition. The close icon and both buttons end the
 * hosting activity. Sign-up and login first set RESULT_OK with a landing value, and sign-up also
 * passes the current page index. The activity comes from casting LocalContext, so when the context
 * is not a BaseComposeActivity, all three actions do nothing.
 */
package kr.co.talrera.brandapp.ui.tutorial

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.RoundedTextButton
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

@Composable
fun TutorialScreen(modifier: Modifier = Modifier) {

    // The safe cast yields null instead of throwing for any other context, and every use below
    // goes through ?. or ?.let, so taps then have no effect.
    val activity = LocalContext.current as? BaseComposeActivity

    // Holds the current page across recompositions; the same state is read by the pager, the image
    // alignment, the indicator and the sign-up result.
    val pagerState = rememberPagerState()

    // Computed once per composition and shared by all four highlighted spans.
    val titleSize = 32.dp.toSp()
    // Each Triple is (background drawable, headline, subtitle), indexed by pager page, so list
    // order is page order. The list is not remembered and is rebuilt on every recomposition.
    val tutorialPages = listOf(
        Triple(
            R.drawable.bg_tutorial_1,
            buildAnnotatedString {
                // Only text appended inside withStyle gets the blue bold styling; plain appends
                // keep whatever base style TutorialPage applies. Here the highlight leads the
                // headline, while pages two to four put it after a plain line.
                withStyle(
                    SpanStyle(
                        color = Color(0xFF4876EF),
                        fontSize = titleSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                ) {
                    append("나의 강점과 적성")
                }
                append("을\n상세히 진단해보세요!")
            },
            "인적성 검사로 진단하면 내가 잘하고\n좋아하는 일을 확인하고 시작할 수 있어요"
        ),
        Triple(
            R.drawable.bg_tutorial_2,
            buildAnnotatedString {
                append("내게 딱 맞는 공고\n")
                withStyle(
                    SpanStyle(
                        color = Color(0xFF4876EF),
                        fontSize = titleSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                ) {
                    append("Ai 매칭")
                }
                append(" 받으세요!")
            },
            "선호하는 조건을 체크하면,\n합격률이 높은 공고와 매칭근거를 알려줘요"
        ),
        Triple(
            R.drawable.bg_tutorial_3,
            buildAnnotatedString {
                append("지원하기 전에\n")
                withStyle(
                    SpanStyle(
                        color = Color(0xFF4876EF),
                        fontSize = titleSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                ) {
                    append("포지션 제안")
                }
                append(" 받으세요!")
            },
            "커리어예시에 프로필만 등록하면,\n조건이 맞는 기업에서 포지션 제안이 와요"
        ),
        Triple(
            R.drawable.bg_tutorial_4,
            buildAnnotatedString {
                append("이직 성공하고\n")
                withStyle(
                    SpanStyle(
                        color = Color(0xFF4876EF),
                        fontSize = titleSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                ) {
                    // The last headline ends on the highlighted span with no trailing plain text.
                    append("축하금 받으세요!")
                }
            },
            "제안 받은 공고에 합격하면\n축하금 50만원을 드려요"
        )
    )

    // Lets the close icon be clickable while indication = null suppresses any press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // animateScrollToPage is a suspend function, so indicator clicks launch it in this scope,
    // which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The count is fixed at 4 and must equal tutorialPages.size; a larger count would make
        // tutorialPages[page] throw, and a smaller one hides trailing pages.
        HorizontalPager(
            count = 4,
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) { page ->
            TutorialPage(
                item = tutorialPages[page],
                modifier = Modifier.fillMaxSize(),
                // The image alternates sides depending on the current page
                alignment = if (pagerState.currentPage == 0 || pagerState.currentPage == 2) {
                    Alignment.TopStart
                } else {
                    Alignment.TopEnd
                }
            )
        }

        // Declared after the pager so it is drawn above it and receives taps. It finishes without
        // setResult, so the caller receives Android's default RESULT_CANCELED.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .size(16.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    activity?.finish()
                }
        )

        // Overlays the bottom of the pager rather than reserving space below it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The highlighted dot follows currentPage, and tapping dot i animates the pager to
            // page i.
            TutorialIndicator(
                selectedIndex = pagerState.currentPage,
                onItemClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(it)
                    }
                },
                count = pagerState.pageCount
            )
            SpaceVertically(48.dp)
            // The three unnamed colour arguments bind to RoundedTextButton's parameters by
            // position, so their order must match its signature.
            RoundedTextButton(
                text = "회원가입",
                modifier = Modifier.height(56.dp),
                textStyle = TextStyle(
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                ),
                Color.Transparent,
                Color(0xFF4876EF),
                Color.White,
                cornerRadius = 36.dp,
                onClick = {
                    activity?.let {
                        // The result must be set before finish() so it reaches the caller. For
                        // example, tapping on the third page sends landing Register and
                        // tutorialPage 2.
                        it.setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("landing", TutorialActivity.TutorialLanding.Register)
                                putExtra("tutorialPage", pagerState.currentPage)
                            }
                        )
                        it.finish()
                    }
                }
            )

            SpaceVertically(10.dp)

            RoundedTextButton(
                text = "로그인",
                modifier = Modifier.height(56.dp),
                textStyle = TextStyle(
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                ),
                Color(0xFFD7DCE5),
                Color.White,
                Color(0xFF373F57),
                cornerRadius = 36.dp,
                onClick = {
                    activity?.let {
                        // Login sends only the landing value; no tutorialPage extra is added.
                        it.setResult(
                            Activity.RESULT_OK,
                            Intent().apply { putExtra("landing", TutorialActivity.TutorialLanding.Login) }
                        )
                        it.finish()
                    }
                }
            )
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 360,
    heightDp = 640,
)
@Composable
fun TutorialScreenPreview() {
    // Renders with the default Modifier; the activity resolves to null unless the preview context
    // is a BaseComposeActivity.
    TutorialScreen()
}
