package com.obleria.sdk.ads

import com.obleria.sdk.utils.CountryCodeConverter

/**
 * Base builder class for constructing ad requests.
 *
 * This abstract builder provides shared configuration options such as:
 *
 * - User age
 * - Gender
 * - Language
 * - Country
 * - Publisher-provided identifier
 * - HTTP timeout configuration
 *
 * The class uses the **self-referencing generic pattern** to enable fluent
 * builder chaining while preserving subclass return types.
 *
 * @param T Concrete builder type.
 */
abstract class ObleRiaAbstractAdRequestBuilder<T : ObleRiaAbstractAdRequestBuilder<T>> {
    /**
     * User gender.
     * ([GENDER_UNKNOWN], [GENDER_MALE], [GENDER_FEMALE])
     */
    var gender: Int? = 0
        /**
         * Callers read these values but change them only through the chaining setters.
         */
        protected set

    /**
     * Optional publisher-provided user identifier.
     */
    var publisherProvidedId: String? = null
        protected set

    /**
     * User age.
     */
    var age: Int? = -1
        /**
         * -1 is the default before setAge is called.
         */
        protected set

    /**
     * HTTP request timeout in milliseconds.
     */
    var httpTimeoutMillis: Int? = 1000
        /**
         * Defaults to 1000 ms until setHttpTimeoutMillis is called.
         */
        protected set

    /**
     * User country identifier, by default in ISO-3166-1 alpha-3 format.
     * Example: KOR, USA, JPN
     */
    var country: String? = null
        protected set

    /**
     * User language code.
     */
    var language: String? = null
        protected set

    /**
     * Returns the builder instance for method chaining.
     *
     * Used to simulate a self-referencing generic method pattern.
     */
    protected abstract fun self(): T

    /**
     * Sets the user age.
     */
    fun setAge(age: Int): T {
        this.age = age
        // self() returns the concrete subclass type so chained calls keep subclass-only setters
        // available.
        return self()
    }

    /**
     * Sets the user gender.
     */
    fun setGender(gender: Int): T {
        // No range check: any Int is stored, not only the GENDER constants.
        this.gender = gender
        return self()
    }

    /**
     * Sets the user language.
     */
    fun setLanguage(language: String): T {
        this.language = language
        return self()
    }

    /**
     * Sets the user country identifier.
     */
    fun setCountry(country: String): T {
        this.country = country
        return self()
    }

    /**
     * Sets the publisher-provided identifier.
     */
    fun setPublisherProvidedId(publisherProvidedId: String): T {
        this.publisherProvidedId = publisherProvidedId
        return self()
    }

    /**
     * Sets HTTP timeout duration in milliseconds.
     */
    fun setHttpTimeoutMillis(httpTimeoutMillis: Int): T {
        this.httpTimeoutMillis = httpTimeoutMillis
        return self()
    }

    /**
     * Initializes common builder fields using SDK user information.
     */
    init {
        // Runs when every builder is constructed, so a builder made before initialize keeps
        // "UNKNOWN" even after the SDK is initialized; setCountry overrides it.
        country = if (ObleRia.isInitialized) {
            CountryCodeConverter.convertToThreeLetterCode(ObleRia.obleRiaUserField.country)
        } else {
            // Fallback when the SDK is not initialized
            "UNKNOWN"
        }

        // Same rule as country: the value is taken once at construction from the SDK user fields,
        // or "UNKNOWN".
        language = if (ObleRia.isInitialized) ObleRia.obleRiaUserField.language else "UNKNOWN"
    }

    companion object {
        /**
         * No user gender assigned.
         */
        const val GENDER_UNKNOWN: Int = 0

        /**
         * Gender assigned to male.
         */
        const val GENDER_MALE: Int = 1

        /**
         * Gender assigned to female.
         */
        const val GENDER_FEMALE: Int = 2
    }
}
