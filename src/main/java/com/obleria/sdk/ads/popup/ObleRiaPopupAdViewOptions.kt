/*
 * Holds styling for a popup ad view: button texts, font values, color strings and margins. Every
 * color, whether given to the constructor or to a Builder setter, passes through colorOrDefault,
 * which keeps it only when Color.parseColor accepts it and otherwise puts in that field's default.
 * Builder mirrors the fields and their defaults, and build hands its values to the constructor,
 * whose init block checks the colors again. Texts, fonts and margins are stored without checks,
 * and because the fields are vars, assignments after construction skip the color check.
 */
package com.obleria.sdk.ads.popup

import android.graphics.Color

/**
 * Parameter defaults match the fallbacks in init, so an omitted color holds its default from the
 * start.
 */
class ObleRiaPopupAdViewOptions(
    var leftButtonText: String? = null,
    var rightButtonText: String? = null,
    var leftButtonFontName: Int? = null,
    var rightButtonFontName: Int? = null,
    var leftButtonFontColor: String? = "#000000",
    var rightButtonFontColor: String? = "#F1F1F1",
    var leftButtonColor: String? = "#F1F1F1",
    var rightButtonColor: String? = "#000000",
    var leftButtonBorderColor: String? = "#F1F1F1",
    var rightButtonBorderColor: String? = "#000000",
    var backgroundColor: String? = null,
    var imageBorderColor: String? = "#B1B1B1",
    var popupMarginTop: Int? = null,
    var popupMarginBottom: Int? = null,
    var popupMarginLeft: Int? = null,
    var popupMarginRight: Int? = null
) {

    /**
     * The constructor can be called without Builder, so colors are checked here too: "red" parses
     * and is kept, while "#12" fails and becomes "#000000" for leftButtonFontColor.
     */
    init {
        leftButtonFontColor = colorOrDefault(leftButtonFontColor, "#000000")
        rightButtonFontColor = colorOrDefault(rightButtonFontColor, "#F1F1F1")
        leftButtonColor = colorOrDefault(leftButtonColor, "#F1F1F1")
        rightButtonColor = colorOrDefault(rightButtonColor, "#000000")
        leftButtonBorderColor = colorOrDefault(leftButtonBorderColor, "#F1F1F1")
        rightButtonBorderColor = colorOrDefault(rightButtonBorderColor, "#000000")
        // Background has no color default: a rejected value becomes null, and null stays null.
        backgroundColor = colorOrDefault(backgroundColor, null)
        imageBorderColor = colorOrDefault(imageBorderColor, "#B1B1B1")
    }

    /**
     * Defaults are written in three places, the constructor parameters, the init block, and these
     * fields plus their setters, and must be changed together.
     */
    class Builder {
        private var leftButtonText: String? = null
        private var rightButtonText: String? = null
        private var leftButtonFontName: Int? = null
        private var rightButtonFontName: Int? = null
        private var leftButtonFontColor: String? = "#000000"
        private var rightButtonFontColor: String? = "#F1F1F1"
        private var leftButtonColor: String? = "#F1F1F1"
        private var rightButtonColor: String? = "#000000"
        private var leftButtonBorderColor: String? = "#F1F1F1"
        private var rightButtonBorderColor: String? = "#000000"
        private var backgroundColor: String? = null
        private var imageBorderColor: String? = "#B1B1B1"
        private var popupMarginTop: Int? = null
        private var popupMarginBottom: Int? = null
        private var popupMarginLeft: Int? = null
        private var popupMarginRight: Int? = null

        /**
         * Text and font setters store their argument unchecked.
         */
        fun setLeftButtonText(leftButtonText: String): Builder {
            this.leftButtonText = leftButtonText
            return this
        }

        fun setRightButtonText(rightButtonText: String): Builder {
            this.rightButtonText = rightButtonText
            return this
        }

        fun setLeftButtonFontName(leftButtonFontName: Int): Builder {
            this.leftButtonFontName = leftButtonFontName
            return this
        }

        fun setRightButtonFontName(rightButtonFontName: Int): Builder {
            this.rightButtonFontName = rightButtonFontName
            return this
        }

        /**
         * A rejected color reverts to the default, not to the earlier value: setting "#FF0000"
         * then "oops" leaves "#000000".
         */
        fun setLeftButtonFontColor(leftButtonFontColor: String): Builder {
            this.leftButtonFontColor = colorOrDefault(leftButtonFontColor, "#000000")
            return this
        }

        fun setRightButtonFontColor(rightButtonFontColor: String): Builder {
            this.rightButtonFontColor = colorOrDefault(rightButtonFontColor, "#F1F1F1")
            return this
        }

        fun setLeftButtonColor(leftButtonColor: String): Builder {
            this.leftButtonColor = colorOrDefault(leftButtonColor, "#F1F1F1")
            return this
        }

        fun setRightButtonColor(rightButtonColor: String): Builder {
            this.rightButtonColor = colorOrDefault(rightButtonColor, "#000000")
            return this
        }

        fun setLeftButtonBorderColor(leftButtonBorderColor: String): Builder {
            this.leftButtonBorderColor = colorOrDefault(leftButtonBorderColor, "#F1F1F1")
            return this
        }

        fun setRightButtonBorderColor(rightButtonBorderColor: String): Builder {
            this.rightButtonBorderColor = colorOrDefault(rightButtonBorderColor, "#000000")
            return this
        }

        /**
         * A rejected background clears any earlier one to null.
         */
        fun setBackgroundColor(backgroundColor: String): Builder {
            this.backgroundColor = colorOrDefault(backgroundColor, null)
            return this
        }

        fun setImageBorderColor(imageBorderColor: String): Builder {
            this.imageBorderColor = colorOrDefault(imageBorderColor, "#B1B1B1")
            return this
        }

        /**
         * Margins are kept as given, negative values included.
         */
        fun setPopupMarginTop(popupMarginTop: Int): Builder {
            this.popupMarginTop = popupMarginTop
            return this
        }

        fun setPopupMarginBottom(popupMarginBottom: Int): Builder {
            this.popupMarginBottom = popupMarginBottom
            return this
        }

        fun setPopupMarginLeft(popupMarginLeft: Int): Builder {
            this.popupMarginLeft = popupMarginLeft
            return this
        }

        fun setPopupMarginRight(popupMarginRight: Int): Builder {
            this.popupMarginRight = popupMarginRight
            return this
        }

        /**
         * Values are already checked, so the constructor's second check keeps them as they are.
         */
        fun build(): ObleRiaPopupAdViewOptions {
            return ObleRiaPopupAdViewOptions(
                leftButtonText = leftButtonText,
                rightButtonText = rightButtonText,
                leftButtonFontName = leftButtonFontName,
                rightButtonFontName = rightButtonFontName,
                leftButtonFontColor = leftButtonFontColor,
                rightButtonFontColor = rightButtonFontColor,
                leftButtonColor = leftButtonColor,
                rightButtonColor = rightButtonColor,
                leftButtonBorderColor = leftButtonBorderColor,
                rightButtonBorderColor = rightButtonBorderColor,
                backgroundColor = backgroundColor,
                imageBorderColor = imageBorderColor,
                popupMarginTop = popupMarginTop,
                popupMarginBottom = popupMarginBottom,
                popupMarginLeft = popupMarginLeft,
                popupMarginRight = popupMarginRight
            )
        }
    }
}

/**
 * Parses only to test validity and returns the caller's string unchanged, so "#ff0000" stays
 * lowercase; any Exception from parsing yields defaultValue. Being private at top level, it serves
 * both the constructor and Builder in this file.
 */
private fun colorOrDefault(value: String?, defaultValue: String?): String? =
    try {
        Color.parseColor(value)
        value
    } catch (e: Exception) {
        defaultValue
    }
