package kr.co.talrera.brandapp.feature.mentoring

import io.reactivex.rxjava3.functions.Consumer

/**
 * 빈 String Consumer (no-op)
 */
internal object NoopStringConsumer : Consumer<String> {
    /**
     * Used where a Consumer<String> is required but the emitted value has no use.
     */
    override fun accept(value: String) {
        // No operation
    }
}
