package com.obleria.sdk.utils

import java.util.Locale

internal object CountryCodeConverter {

    /**
     * Converts a two-letter country code to a three-letter country code based on the ISO 3166-1 standard.
     *
     * @param code The two-letter country code to be converted.
     * @return The corresponding three-letter country code.
     */
    fun convertToThreeLetterCode(code: String): String {
        // setRegion throws IllformedLocaleException when the code is not two letters or three
        // digits, e.g. "USA".
        val locale = Locale.Builder()
            .setRegion(code)
            .build()

        // For a region such as "US" this gives "USA"; it throws MissingResourceException when no
        // three-letter code exists.
        return locale.isO3Country
    }
}
