/*
 * Maps player events to camel-case strings, and of() maps a string back to an entry; the enum does
 * not implement EnumBase, so byValue cannot be used with it.
 */
package com.obleria.sdk.enums

enum class PlayerEvent(val value: String) {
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
        fun of(value: String): PlayerEvent {
            // Exact, case-sensitive scan of entries; an unknown string throws
            // IllegalAccessException instead of returning null, e.g. of("Start") throws while
            // of("start") returns START.
            return entries.firstOrNull { it.value == value } ?: throw IllegalAccessException()
        }
    }
}
