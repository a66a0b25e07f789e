/*
 * Log levels in declaration order FATAL through VERBOSE, so ordinals follow that sequence; value
 * equals each name.
 */
package com.obleria.sdk.enums

enum class LogLevel(
    override val value: String,
    override val description: String
) : EnumBase {
    FATAL("FATAL", "FATAL"),
    ERROR("ERROR", "ERROR"),
    WARN("WARN", "WARN"),
    INFO("INFO", "INFO"),
    DEBUG("DEBUG", "DEBUG"),
    VERBOSE("VERBOSE", "VERBOSE")
}
