/*
 * Holds popup layout settings decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * such as popup_position onto the Kotlin fields.
 */
package com.obleria.sdk.model

import com.obleria.sdk.enums.popup.ButtonPosition
import com.obleria.sdk.enums.popup.ButtonStyle
import com.obleria.sdk.enums.popup.CornerStyle
import com.obleria.sdk.enums.popup.IndicatorPosition
import com.obleria.sdk.enums.popup.PopupPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the seven fields has a default, so decoding fails when any key is missing; only
 * popupPosition is a var and can be changed after decoding.
 */
@Serializable
internal data class Layout(
    @SerialName("popup_position") var popupPosition: PopupPosition,
    @SerialName("corner_style") val cornerStyle: CornerStyle,
    @SerialName("button_style") val buttonStyle: ButtonStyle,
    @SerialName("button_position") val buttonPosition: ButtonPosition,
    @SerialName("left_button_text") val leftButtonText: String,
    @SerialName("right_button_text") val rightButtonText: String,
    @SerialName("indicator_position") val indicatorPosition: IndicatorPosition
)
