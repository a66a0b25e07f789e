/*
 * Declares the shared font family in regular and bold weights and density-aware Dp conversions,
 * which read LocalDensity and so work only inside a composable.
 */
package kr.co.talrera.brandapp.libraries.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

val pretendardFamily = FontFamily(
    Font(R.font.pretendard_regular, FontWeight.Normal),
    Font(R.font.pretendard_bold, FontWeight.Bold)
)

/**
 * JvmName keeps this function's JVM name apart from the getPretendardFamily getter that the
 * pretendardFamily property already has.
 */
@JvmName("pretendardFamilyOf")
fun getPretendardFamily(): FontFamily = pretendardFamily

// dp 값을 현재 density 기준 sp로 변환
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

// dp 값을 현재 density 기준 px로 변환
@Composable
fun Dp.pixel(): Float = with(LocalDensity.current) { toPx() }
