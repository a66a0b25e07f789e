/*
 * Builds the onboarding tutorial UI in Jetpack Compose: a row of tappable page dots and a single
 * page that lays a title and a description over a full-size background image. Each page's content
 * comes in as one Triple of drawable id, styled title and plain body text. The indicator keeps no
 * state and only reports taps, so the caller owns the selected index and must pass it back in. A
 * fixed-scale ContentScale is also exposed.
 */
package kr.co.talrera.brandapp.ui.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

// Scales content by a fixed factor of 100 on both axes, regardless of source and destination size.
private val customCropScale = object : ContentScale {
  // Both source and destination sizes are ignored, so a 200x100 image is drawn at 20000x10000
  // whatever box holds it.
  override fun computeScaleFactor(
    srcSize: Size,
    dstSize: Size,
  ) = ScaleFactor(100f, 100f)
}

/**
 * The getter returns the same shared object on every read.
 */
val customCrop: ContentScale
  get() = customCropScale

/**
 * Draws count dots, 8dp each and 10dp apart. With the default of 4 that is 4*8 + 3*10 = 62dp wide.
 * Only the dot whose index equals selectedIndex gets the first colour. An index outside 0 until
 * count highlights no dot.
 */
@Composable
fun TutorialIndicator(
  selectedIndex: Int,
  onItemClick: (Int) -> Unit,
  modifier: Modifier = Modifier,
  count: Int = 4,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // The remember call inside repeat is tied to each iteration's position, so every dot keeps its
    // own interaction source across recompositions.
    repeat(count) { i ->
      val interactionSource = remember { MutableInteractionSource() }

      // Setting indication to null turns off the press ripple. A tap still calls onItemClick with
      // that dot's zero-based index.
      Box(
        modifier =
          Modifier
            .size(size = 8.dp)
            .background(
              color =
                if (i == selectedIndex) {
                  Color(
                    color = 4282939119,
                  )
                } else {
                  Color(
                    color = 4290035923,
                  )
                },
              shape = CircleShape,
            ).clickable(
              interactionSource = interactionSource,
              indication = null,
              onClick = { onItemClick(i) },
            ),
      )
    }
  }
}

@Preview
@Composable
fun TutorialIndicatorPreview() {
  TutorialIndicator(selectedIndex = 2, onItemClick = {})
}

/**
 * item.first must be a drawable resource id, because painterResource fails on anything else. The
 * alignment parameter only positions the image, not the text.
 */
@Composable
fun TutorialPage(
  item: Triple<Int, AnnotatedString, String>,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Crop fills the whole box and cuts off overflow. The alignment decides which part of the
    // image stays visible.
    Image(
      modifier = Modifier.fillMaxSize(),
      painter = painterResource(id = item.first),
      contentDescription = null,
      alignment = alignment,
      contentScale = ContentScale.Crop,
    )

    // The text block is pinned to the bottom-left and raised 226dp. In the 360x640 preview, its
    // bottom edge therefore sits 414dp from the top.
    Column(
      modifier =
        Modifier
          .align(alignment = Alignment.BottomStart)
          .padding(
            start = 32.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 226.dp,
          ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Colour, size and weight set in the AnnotatedString's own spans override this TextStyle for
      // those ranges. Unstyled characters fall back to it.
      Text(
        text = item.second,
        style =
          TextStyle(
            color =
              Color(
                color = 4278190080,
              ),
            fontSize = 32.dp.toSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = pretendardFamily,
          ),
      )

      SpaceVertically(14.dp)

      // The body is a plain String, so this single style applies to all of it. Embedded newlines
      // force the line breaks.
      Text(
        text = item.third,
        style =
          TextStyle(
            color =
              Color(
                color = 4284245627,
              ),
            fontSize = 16.dp.toSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = pretendardFamily,
          ),
      )
    }
  }
}

@Preview(
  showBackground = true,
  backgroundColor = 4294967295,
  widthDp = 360,
  heightDp = 640,
)
@Composable
fun TutorialPagePreview() {
  TutorialPage(
    item =
      Triple(
        first = R.drawable.bg_tutorial_1,
        second =
          buildAnnotatedString {
            // Only the first phrase gets this span. The appended remainder uses the page's default
            // black title style.
            withStyle(
              style =
                SpanStyle(
                  color =
                    Color(
                      color = 4282939119,
                    ),
                  fontSize = 32.dp.toSp(),
                  fontWeight = FontWeight.Bold,
                  fontFamily = pretendardFamily,
                ),
            ) {
              append("나의 강점과 적성")
            }
            append("을\n상세히 진단해보세요!")
          },
        third = "인적성 검사로 진단하면 내가 잘하고\n좋아하는 일을 확인하고 시작할 수 있어요",
      ),
    modifier = Modifier.fillMaxSize(),
  )
}
