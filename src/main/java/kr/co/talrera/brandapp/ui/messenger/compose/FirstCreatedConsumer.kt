/*
 * Runs the newest callback held in a Compose State and then sets firstCreated on the view model,
 * for each home-data emission from an RxJava stream where agreePolicy is exactly true.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.runtime.State
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.ui.messenger.MessengerHomeData
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel

internal class FirstCreatedConsumer(
    private val model: MessengerViewModel,
    private val state: State<() -> Unit>
) : Consumer<MessengerHomeData> {
    override fun accept(data: MessengerHomeData) {
        // agreePolicy is nullable, so null and false both skip the block; firstCreated is set here
        // but not checked, so every later true emission runs the callback again.
        if (data.agreePolicy == true) {
            state.value.invoke()
            model.firstCreated = true
        }
    }
}
