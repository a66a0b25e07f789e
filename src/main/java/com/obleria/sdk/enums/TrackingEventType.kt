/*
 * Holds the same event strings as PlayerEvent under the property name event, and of() converts a
 * string back to an entry; it does not implement EnumBase.
 */
package com.obleria.sdk.enums

enum class TrackingEventType(val event: String) {
    CREATIVE_VIEW("creativeView"),
    START("start"),
    MIDPOINT("midpoint"),
    FIRST_QUARTILE("firstQuartile"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    REWIND("rewind"),
    RESUME("resume"),
    FULLSCREEN("fullscreen"),
    EXPAND("expand"),
    COLLAPSE("collapse"),
    ACCEPT_INVITATION("acceptInvitation"),
    CLOSE("close"),
    SKIP("skip"),
    PROGRESS("progress");

    companion object {
        @Throws(IllegalAccessException::class)
        fun of(event: String): TrackingEventType {
            // Exact, case-sensitive scan of entries; no match throws IllegalAccessException, e.g.
            // of("first_quartile") throws while of("firstQuartile") returns FIRST_QUARTILE.
            return entries.firstOrNull { it.event == event } ?: throw IllegalAccessException()
        }
    }
}
