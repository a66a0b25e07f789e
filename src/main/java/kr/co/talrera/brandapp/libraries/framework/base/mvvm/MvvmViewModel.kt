package kr.co.talrera.brandapp.libraries.framework.base.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import timber.log.Timber

/**
 * Shared base for screens: coroutine launching, Flow collection, a single progress flag and an
 * error channel all route failures through handleError().
 */
abstract class MvvmViewModel : ViewModel() {

    /**
     * A plain Boolean rather than a counter. With two overlapping callWithProgress or
     * executeWithProgress runs, the first to finish sets it back to false while the other is still
     * running.
     */
    private val progressState = MutableStateFlow(false)
    val progress: StateFlow<Boolean>
        get() = progressState.asStateFlow()

    private val errorLiveData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = errorLiveData

    /**
     * Exception handler that logs uncaught coroutine exceptions and passes them to handleError()
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.tag("BaseViewModel-ExceptionHandler").e(exception)
        // Runs only for uncaught failures of coroutines started through safeLaunch.
        // CancellationException never reaches this handler.
        handleError(exception)
    }

    /**
     * Helper method to launch a coroutine with viewModelScope
     */
    fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        // The handler is given to a root launch in viewModelScope, so a failing block is logged
        // without cancelling the scope or sibling coroutines.
        viewModelScope.launch(context = exceptionHandler, block = block)
    }

    /**
     * Protected function to process coroutine Flow in ViewModel, with error handler
     * @param callFlow Flow being processed
     * @param errorHandler function that handles any errors that may occur during processing operations
     * @param completionHandler function that handles after processing operations are complete
     */
    protected suspend fun <T> call(
        callFlow: Flow<T>,
        errorHandler: ((Throwable) -> Unit) = {},
        completionHandler: ((T) -> Unit) = {}
    ) {
        // catch only sees upstream failures. An exception thrown inside completionHandler escapes
        // this function to the caller.
        callFlow
            .catch {
                handleError(it)
                errorHandler(it)
            }
            .collect {
                completionHandler(it)
            }
    }

    /**
     * Protected function to process handling in Flow in ViewModel, with error handler and progress
     * @param callFlow Flow being processed
     * @param errorHandler function that handles any errors that may occur during processing operations
     * @param completionHandler function that handles after processing operations are complete
     */
    protected suspend fun <T> callWithProgress(
        callFlow: Flow<T>,
        errorHandler: ((Throwable) -> Unit) = {},
        completionHandler: ((T) -> Unit) = {}
    ) {
        // onCompletion sits before catch, so the progress flag is cleared on success, on upstream
        // error and on cancellation alike.
        callFlow
            .onStart { showProgress() }
            .onCompletion { hideProgress() }
            .catch {
                // Here handleError() always runs before the caller's errorHandler, so overrides of
                // handleError() log first.
                handleError(it)
                errorHandler(it)
            }
            .collect {
                completionHandler(it)
            }
    }

    /**
     * SharedFlow extension for safely emitting events within a coroutine
     * Called internally from executeWithProgressAndEmit()
     *
     * @param T SharedFlow Type
     * @param value The value to be sent to the SharedFlow
     *
     */
    protected fun <T> MutableSharedFlow<T>.emitSafely(value: T) {
        // A separate coroutine, so a suspended emit (a full buffer with no collectors ready) never
        // suspends the Flow collection that called this. A failing emit goes to the exception
        // handler.
        safeLaunch {
            this@emitSafely.emit(value)
        }
    }

    /**
     * DataState Flow processing, a protected function for handling DataState
     * @param callFlow A Flow containing a DataState object as a value
     * @param errorHandler function that handles any errors that may occur during processing operations
     * @param completionHandler function that handles after processing operations are complete
     */
    protected suspend fun <T> execute(
        callFlow: Flow<DataState<T>>,
        errorHandler: ((Throwable) -> Unit) = {},
        completionHandler: ((T) -> Unit) = {}
    ) {
        callFlow
            .catch { exception ->
                handleError(exception)
                errorHandler(exception)
            }
            .collect { state ->
                when (state) {
                    is DataState.Error -> {
                        // A DataState.Error value is handled here as a normal emission, and
                        // collection continues with any later values.
                        handleError(state.error)
                        errorHandler(state.error)
                    }
                    is DataState.Success -> {
                        completionHandler(state.result)
                    }
                }
            }
    }


    /**
     * DataState Flow processing, a protected function for handling DataState and progress display
     * @param callFlow A Flow containing a DataState object as a value
     * @param errorHandler function that handles any errors that may occur during processing operations
     * @param completionHandler function that handles after processing operations are complete
     */
    protected suspend fun <T> executeWithProgress(
        callFlow: Flow<DataState<T>>,
        errorHandler: ((Throwable) -> Unit) = {},
        completionHandler: ((T) -> Unit) = {}
    ) {
        // Same pipeline as callWithProgress, but each value is unwrapped from DataState into the
        // success or error path.
        callFlow
            .onStart { showProgress() }
            .onCompletion { hideProgress() }
            .catch { exception ->
                handleError(exception)
                errorHandler(exception)
            }
            .collect { state ->
                when (state) {
                    is DataState.Error -> {
                        handleError(state.error)
                        errorHandler(state.error)
                    }
                    is DataState.Success -> {
                        completionHandler(state.result)
                    }
                }
            }
    }


    /**
     * executeWithProgress called on the Flow itself (the form the audio view models use)
     */
    @JvmName("executeWithProgressOn")
    protected suspend fun <T> Flow<DataState<T>>.executeWithProgress(
        onError: ((Throwable) -> Unit) = {},
        onSuccess: ((T) -> Unit) = {}
    ) = executeWithProgress(this, onError, onSuccess)

    /**
     * DataState Flow processing, a protected function for handling DataState and progress display
     * @param callFlow A Flow containing a DataState object as a value
     * @param resultFlow A SharedFlow which holds receive Success Flow.
     * @param errorFlow A SharedFlow which holds receive Error Flow.
     * @param successMapper mapping to data on SUCCESS status
     * @param errorMapper mapping to data on ERROR status
     */
    protected suspend fun <T, R, E> executeWithProgressAndEmit(
        callFlow: Flow<DataState<T>>,
        resultFlow: MutableSharedFlow<R>,
        errorFlow: MutableSharedFlow<E>,
        successMapper: (T) -> R,
        errorMapper: (Throwable) -> E
    ) {
        // Both mappers run inside the collector. A mapper that throws ends the collection and
        // propagates to the caller, outside the catch above.
        executeWithProgress(
            callFlow = callFlow,
            errorHandler = {
                errorFlow.emitSafely(errorMapper(it))
            },
            completionHandler = {
                resultFlow.emitSafely(successMapper(it))
            })
    }

    /**
     * Show progress when called
     */
    open fun showProgress() {
        // Setting an equal value does not re-emit on a StateFlow, so repeated calls are
        // idempotent.
        progressState.value = true
    }

    /**
     * Close progress display when called
     */
    open fun hideProgress() {
        progressState.value = false
    }

    /**
     * Log the exception information.
     */
    open fun handleError(exception: Throwable) {
        // The default only logs. Subclasses override it to react to errors.
        DevLog.printStackTrace(exception)
    }

    /**
     * Publishes the throwable to [error] when showSystemError is set
     */
    open fun passError(throwable: Throwable, showSystemError: Boolean = true) {
        if (showSystemError) {
            // LiveData.setValue must be called on the main thread. Assigning the same throwable
            // again still notifies observers.
            errorLiveData.value = throwable
        }
    }

    /**
     * Empty, but lets subclasses or extensions attach members to MvvmViewModel.Companion.
     */
    companion object
}
