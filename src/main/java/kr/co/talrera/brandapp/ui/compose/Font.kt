/*
 * Declares a Noto Sans family with regular and bold weights, and a composable Float-to-sp
 * conversion that reads the current density. For example, 24f px at density 2 and font scale 1
 * gives 12.sp.
 */
package kr.co.talrera.brandapp.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import kr.co.talrera.brandapp.libraries.components.R

val notoSansFamily = FontFamily(
    Font(R.font.noto_sans_regular, FontWeight.Normal),
    Font(R.font.noto_sans_bold, FontWeight.Bold)
)

// px 값을 현재 density 기준 sp로 변환
@Composable
fun Float.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }
