/*
 * Reacts to each emitted MessengerHomeData by running a callback held in Compose State.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.State
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerHomeData

private class AgreePolicyConsumer(private val state: State<() -> Unit>) : Consumer<MessengerHomeData> {

    override fun accept(data: MessengerHomeData) {

        // Null and false both skip; the callback is read per emission, so the latest one runs.
        if (data.agreePolicy == true) {
            state.value.invoke()
        }
    }

}
