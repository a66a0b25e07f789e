/*
 * Carries the targeting data for one ad request: gender code, age, country, language, HTTP
 * timeout, publisher ID and custom key-value targeting. An instance comes either from the
 * no-argument constructor, which keeps the defaults, or from Builder.build, which passes every
 * builder value through the full constructor. Country and language defaults are read from the SDK
 * user fields when the object is created, so a request made before initialization carries
 * "UNKNOWN". genderToDelivery turns the integer gender code into the Gender enum for internal use.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.enums.Gender
import com.obleria.sdk.utils.CountryCodeConverter

class ObleRiaAdRequest {

    var gender: Int? = NEST_ADS_GENDER_UNKNOWN
        private set

    var age: Int? = -1
        private set

    /**
     * Converted to a three-letter code and evaluated once per instance, so initializing the SDK
     * afterwards does not update a request that already exists.
     */
    var country: String? = if (ObleRia.isInitialized)
        CountryCodeConverter.convertToThreeLetterCode(ObleRia.getObleRiaUserField().country)
    else
        "UNKNOWN"
        private set

    var language: String? = if (ObleRia.isInitialized) ObleRia.getObleRiaUserField().language
    else
        "UNKNOWN"
        private set

    var httpTimeoutMillis: Int? = 1000
        private set

    var publisherProvidedId: String? = null
        private set

    var customTargeting: Map<String, String>? = null
        private set

    constructor()


    /**
     * Delegates to the no-argument constructor first, so the default initializers, including the
     * SDK user-field lookups, run and are then overwritten by these arguments, nulls included.
     */
    constructor(
        gender: Int?,
        publisherProvidedId: String?,
        age: Int?,
        country: String?,
        language: String?,
        httpTimeoutMillis: Int?,
        customTargeting: Map<String, String>
    ) : this() {
        this.gender = gender
        this.publisherProvidedId = publisherProvidedId
        this.age = age
        this.country = country
        this.language = language
        this.httpTimeoutMillis = httpTimeoutMillis
        this.customTargeting = customTargeting
    }

    /**
     * Only codes 1 and 2 map to a known gender; null, 0 or any other number gives UNKNOWN.
     */
    private fun toGender(gender: Int?): Gender {
        return when (gender) {
            NEST_ADS_GENDER_MALE -> Gender.MALE
            NEST_ADS_GENDER_FEMALE -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    class Builder : ObleRiaAbstractAdRequestBuilder<Builder>() {
        val customTargeting: MutableMap<String, String> = mutableMapOf()

        fun addCustomTargeting(key: String, value: String): Builder {
            customTargeting[key] = value
            return this
        }
        fun addCustomTargeting(key: String, values: List<String>): Builder {
            // Joins with commas and no spaces, so ["a", "b"] becomes "a,b"; reusing a key replaces
            // its earlier value.
            customTargeting[key] = values.joinToString(",")
            return this
        }

        override fun self(): Builder = this

        fun build() = ObleRiaAdRequest(
            gender,
            publisherProvidedId,
            age,
            country,
            language,
            httpTimeoutMillis,
            customTargeting
        )
    }

    internal fun genderToDelivery(): Gender {
        return toGender(gender)
    }

    companion object {
        const val NEST_ADS_GENDER_UNKNOWN = 0
        const val NEST_ADS_GENDER_MALE = 1
        const val NEST_ADS_GENDER_FEMALE = 2

        const val ERROR_CODE_NOT_INITIALIZED = 1000
        const val ERROR_CODE_NO_ADS = 3000
        const val ERROR_CODE_INSUFFICIENT_ADS = 3001
        const val ERROR_CODE_BAD_REQUEST = 4000
        const val ERROR_CODE_INVALID_REQUEST = 4001
        const val ERROR_CODE_INTERNAL_SERVER_ERROR = 5000
        const val ERROR_CODE_TIME_OUT = 5001
        const val ERROR_CODE_NOT_CONNECTED_INTERNET = 5002
        const val ERROR_CODE_UNKNOWN = 9999

    }
}
