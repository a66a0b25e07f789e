/*
 * Keeps a numeric JSON field as a String property by writing and reading it through Long, so
 * leading zeros are lost: "007" is written as 7 and read back as "7".
 */
package com.obleria.sdk.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A code kept as a String but sent as a JSON number; 12 and "12" both read as "12".
 */
internal object StringAsLongSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("StringAsLong", PrimitiveKind.LONG)

    /**
     * Text that is not a decimal Long within range throws NumberFormatException here.
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeLong(value.toLong())

    override fun deserialize(decoder: Decoder): String = decoder.decodeLong().toString()
}
