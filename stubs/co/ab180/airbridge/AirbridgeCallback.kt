// Stand-in for the Airbridge SDK's AirbridgeCallback and AirbridgeCallback.SimpleCallback (not served).
package co.ab180.airbridge

interface AirbridgeCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable)
    fun onComplete()

    abstract class SimpleCallback<T> : AirbridgeCallback<T> {
        override fun onFailure(throwable: Throwable) {}
        override fun onComplete() {}
    }
}
