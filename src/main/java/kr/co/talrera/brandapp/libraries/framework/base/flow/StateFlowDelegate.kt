/*
 * Lets a delegated property be assigned like a plain value yet read as a StateFlow: assignments go
 * to the private flow, and reads return a flow mirrored from it by a collector running in scope.
 */
package kr.co.talrera.brandapp.libraries.framework.base.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KProperty

class StateFlowDelegate<T : Any?>(private val initialValue: T, private val scope: CoroutineScope) {
    private val stateFlow = MutableStateFlow(initialValue)
    private val sharedFlow: StateFlow<T> by lazy {
        stateFlow
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                initialValue
            )
    }

    /**
     * The first read starts an eagerly shared flow in scope;
     * later reads return the same flow.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): StateFlow<T> {
        return sharedFlow
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // An equal value is not re-emitted, and readers of the shared flow see a change only after
        // the collector in scope has run.
        stateFlow.value = value
    }
}
