/*
 * Builds the Compose pieces of a company profile screen: an app bar with a back icon, a profile
 * avatar, a company summary row, a block toggle button and a card for one suggestion. Each
 * composable draws only from its parameters, and most hand clicks back to the caller through
 * lambdas. The suggestion card is the exception: it logs an analytics event and opens a web view
 * on its own. Null or empty response fields are handled by falling back to empty text, a
 * placeholder image, or by skipping a line.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.libraries.components.RoundedImage
import kr.co.talrera.brandapp.libraries.components.RoundedText
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Draws a 46dp white row holding a back icon and a one-line title, with a 1dp divider below it.
 * The back click does nothing unless the caller passes onBackClick.
 */
@Composable
fun CompanyProfileAppBar(title: String, onBackClick: () -> Unit = {}) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon fills a 34dp-wide, full-height hit area. ContentScale.None draws it at its
            // own size, centred by Image's default alignment. The remembered
            // MutableInteractionSource keeps one instance across recompositions, and indication =
            // null removes the ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_btn_header_back_black),
                modifier = Modifier
                    .width(34.dp)
                    .fillMaxHeight()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onBackClick),
                contentScale = ContentScale.None,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // With maxLines = 1 and no overflow setting, a long title is clipped rather than
            // ellipsized.
            Text(
                modifier = Modifier,
                text = title,
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 17.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily
                ),
                maxLines = 1
            )
        }
        // A full-width divider under the bar, kept outside the Row so the Row's 46dp height does
        // not include it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFEAEDF4))
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun CompanyProfileAppBarPreview() {
    CompanyProfileAppBar(title = "정보 보기")
}

/**
 * Picks the avatar model. When isForMe is true the model is null, so RoundedImage shows the
 * placeholder. Otherwise imageUrl is used, and profileImage only when imageUrl is null. For
 * example, imageUrl = null with profileImage = "p.png" gives "p.png", while an empty imageUrl
 * still wins over profileImage.
 */
@Composable
fun CompanyProfileImage(
    imageUrl: String?,
    profileImage: String?,
    isForMe: Boolean,
    modifier: Modifier = Modifier,
) {
    RoundedImage(
        model = if (!isForMe) { if (imageUrl == null) profileImage else imageUrl } else { null },
        placeholder = R.drawable.ic_profile_64,
        modifier = modifier,
        color = Color(0xFFE0E7F0)
    )
}

/**
 * Lays out the 48dp logo beside a column. The column holds the name line with an optional badge,
 * then, unless noInfo is true, an industry line and a joined detail line.
 */
@Composable
fun CompanyInfoView(noInfo: Boolean, profile: ProfileResponse.ProfileResponseModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RoundedImage(
            model = profile.logoPath,
            placeholder = R.drawable.ico_company_48_noline,
            modifier = Modifier.size(48.dp),
            color = Color(0xFFD7DCE5)
        )
        SpaceHorizontally(16.dp)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When noInfo is true, a fixed grey message replaces the company name, and a null
                // company shows as empty text. weight(1f, fill = false) lets a long name shrink
                // and ellipsize so the badge keeps its room, without stretching a short name.
                Text(
                    text = if (noInfo) { "기업 정보가 없습니다." } else { profile.company ?: "" },
                    modifier = Modifier.weight(1f, fill = false),
                    style = TextStyle(
                        color = if (noInfo) { Color(0xFF878E9B) } else { Color(0xFF373F57) },
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily,
                        letterSpacing = -(0.5.dp.toSp())
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The badge appears only when recruitCount is positive; null counts as 0. Its
                // onClick is an empty lambda, so tapping it does nothing.
                if ((profile.recruitCount ?: 0) > 0) {
                    SpaceHorizontally(8.dp)
                    RoundedText(
                        text = "채용중",
                        modifier = Modifier.size(width = 55.dp, height = 24.dp),
                        style = TextStyle(
                            color = Color(0xFF6086FB),
                            fontSize = 14.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily,
                            letterSpacing = -(0.5.dp.toSp())
                        ),
                        borderColor = Color(0xFFEFF5FF),
                        onClick = {}
                    )
                }
            }
            // noInfo hides both detail lines below the name.
            if (noInfo.not()) {
                // Rendered only when mainUpjong is non-null; an empty string still adds the 3dp
                // spacer and a blank line.
                profile.mainUpjong?.let {
                    SpaceVertically(3.dp)
                    Text(
                        text = it,
                        style = TextStyle(
                            color = Color(0xFF5C667B),
                            fontSize = 13.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily,
                            letterSpacing = -(0.5.dp.toSp())
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Joins scale, address and employee count with " ∙ ", skipping any that are
                // missing. The separator is added only when the buffer already has text, so the
                // result never starts with one. For example, scale null, address "A" and
                // emplyCount 30 give "A ∙ 30명". An emplyCount of null or 0 is left out.
                val buffer: StringBuffer = StringBuffer("")
                if (!profile.scale.isNullOrEmpty()) {
                    buffer.append(profile.scale.toString())
                }
                if (!profile.address.isNullOrEmpty()) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(" ∙ ")
                    }
                    buffer.append(profile.address)
                }
                if (profile.emplyCount != null && profile.emplyCount != 0L) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(" ∙ ")
                    }
                    buffer.append(profile.emplyCount.toString() + "명")
                }
                // This local reuses the name mainUpjong but holds the joined summary. Unlike the
                // line above, it has no spacer before it, and it is drawn only when non-empty.
                val mainUpjong: String = buffer.toString()
                if (mainUpjong.isNotEmpty()) {
                    Text(
                        text = mainUpjong,
                        style = TextStyle(
                            color = Color(0xFF5C667B),
                            fontSize = 13.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily,
                            letterSpacing = -(0.5.dp.toSp())
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * The label follows isBlocked and the button keeps no state of its own, so the caller must update
 * isBlocked after onClick for the label to change.
 */
@Composable
fun BlockCompanyButton(isBlocked: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    RoundedText(
        text = if (isBlocked) "차단해제" else "차단하기",
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF373F57),
            fontSize = 16.dp.toSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = pretendardFamily,
            letterSpacing = -(0.5.dp.toSp())
        ),
        borderColor = Color(0xFFD7DCE5),
        onClick = onClick
    )
}

/**
 * Draws a rounded card for one suggestion, which may be null. A null suggestion gives empty texts
 * and the non-rejected colours. reject switches the background and text colours to the grey
 * palette.
 */
@Composable
fun FirstSuggestView(suggest: SuggestHistoryResponse.SuggestHistoryResponseModel.Suggest?, modifier: Modifier = Modifier) {
    // The context is captured during composition because the click lambda runs outside composition
    // and needs it for analytics, constants and the Activity cast.
    val context = LocalContext.current
    val reject: Boolean = suggest?.reject ?: false
    // The whole card is the click target. A click logs an analytics event, then builds a URL from
    // the action. "interview" and "offer" pass hiringSpecResRSeq; "announcement" passes both
    // hiringSpecSeq and hiringSpecResRSeq. Any other or null action gives an empty URL. The web
    // view opens only if the context is an Activity; otherwise the safe cast yields null and
    // nothing opens.
    Column(
        modifier = modifier
            .background(
                color = if (reject) Color(0xFFF8F8F8) else Color(0xFFEFF5FF),
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    context.getGAFabricAnalytics().sendEventMessenger("msg_profile_com_schedule_latest_btn")
                    val url = when (suggest?.action ?: "") {
                        "interview" -> { getConst(context).WEB_BASE_URL + "/member/suggest/interview-view?hiringSpecResRSeq=" + suggest?.hiringSpecResRSeq }
                        "offer" -> { getConst(context).WEB_BASE_URL + "/member/suggest/offer-view?hiringSpecResRSeq=" + suggest?.hiringSpecResRSeq }
                        "announcement" -> { getConst(context).WEB_BASE_URL + "/member/suggest/announcement-view?hiringSpecSeq=" + suggest?.hiringSpecSeq + "&hiringSpecResRSeq=" + suggest?.hiringSpecResRSeq }
                        else -> { "" }
                    }
                    (context as? Activity)?.openWebViewActivity(context.getIntentProvider().getWebviewActivityIntent(context), url, "slide")
                }
            ),
    ) {
        // The top row puts the date at the start and the button text at the end. padding(12, 12,
        // 12) sets start, top and end, leaving the bottom at 0.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 12.dp, 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Shows inflowDt as month and day when its year matches the current year, and adds the
            // year otherwise. A null inflowDt, a null parse result or a parse failure all show as
            // empty text.
            Text(
                text = suggest?.inflowDt?.let {
                    // The try turns any exception from parsing or formatting into an empty string,
                    // so a malformed inflowDt cannot break composition.
                    return@let try {
                        // Parsing expects exactly "yyyy-MM-dd HH:mm:ss" and uses the default
                        // locale and time zone.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date: Date? = dateFormat.parse(it)
                        val monthDateFormat = SimpleDateFormat("MM월 dd일", Locale.getDefault())
                        val yearDateFormat = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
                        date?.let { date1 ->
                            Calendar.getInstance().let { calendar -> calendar.time = date1
                                // The date's year must be read before the next line, because the
                                // same Calendar is then reset to now to get the current year.
                                val dateYear = calendar.get(Calendar.YEAR)
                                calendar.time = Date()
                                val currentYear = calendar.get(Calendar.YEAR)
                                // The comparison uses only the year. A date in the current year
                                // always drops the year, even if it is in the future.
                                if (dateYear != currentYear) yearDateFormat.format(date1) else monthDateFormat.format(date1)
                            }
                        } ?: ""
                    } catch (exception: Exception) { "" }
                } ?: "",
                style = TextStyle(
                    color = if (reject) Color(0xFF8491A7) else Color(0xFF5C667B),
                    fontSize = 13.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )
            // This label is not clickable itself; taps land on the card's clickable.
            Text(
                text = suggest?.buttonText ?: "",
                style = TextStyle(
                    color = if (reject) Color(0xFF8491A7) else Color(0xFF4876EF),
                    fontSize = 13.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )
        }
        // Status text sits under the header row with 12dp side padding, 4dp top padding and no
        // bottom padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 4.dp, 12.dp),
            text = suggest?.statusText ?: "",
            style = TextStyle(
                color = if (reject) Color(0xFF8491A7) else Color(0xFF373F57),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
                letterSpacing = -(0.5.dp.toSp())
            )
        )
    }
}
