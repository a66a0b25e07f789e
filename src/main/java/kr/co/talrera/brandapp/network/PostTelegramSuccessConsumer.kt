/*
 * Hands a successful bot-message response straight to the callback's onSuccess; unlike the other
 * success consumers here, it sends no analytics event.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.PostTelegramBotMessageResponseModel

class PostTelegramSuccessConsumer(private val callback: Service.PostTelegramBotMessageCallback) :
  Consumer<PostTelegramBotMessageResponseModel> {
  @Throws(Exception::class)
  override fun accept(model: PostTelegramBotMessageResponseModel) {
    callback.onSuccess(model)
  }

}
