/*
 * Forwards a failed bot-message post to the callback as a NetworkError, sending no analytics
 * event.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer

class PostTelegramErrorConsumer(private val callback: Service.PostTelegramBotMessageCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    callback.onError(NetworkError(e))
  }

}
