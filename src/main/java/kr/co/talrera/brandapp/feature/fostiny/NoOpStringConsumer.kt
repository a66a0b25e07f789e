/*
 * A string Consumer that ignores every value it receives.
 */
package kr.co.talrera.brandapp.feature.fostiny

import io.reactivex.rxjava3.functions.Consumer

private object NoOpStringConsumer : Consumer<String> {
    override fun accept(t: String) {
    }
}
