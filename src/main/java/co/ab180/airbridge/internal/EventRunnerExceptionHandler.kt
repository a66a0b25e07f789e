/*
 * Logs as a warning any exception that escapes a coroutine launched in the event runner's scope,
 * so it does not go to default uncaught handling.
 */
package co.ab180.airbridge.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EventRunnerExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logger.warning(exception, "Unexpected exception emitted in event runner")
    }
}
