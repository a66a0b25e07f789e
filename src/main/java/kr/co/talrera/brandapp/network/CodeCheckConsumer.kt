/*
 * Fails the Rx stream it sits in whenever a response's cd is anything but "99", throwing an
 * exception that carries the response's msg.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.network.repository.CdIsNot99Exception

@Suppress("NAME_SHADOWING")
object CodeCheckConsumer : Consumer<BaseResponseModel> {
  @Throws(Exception::class)
  override fun accept(it: BaseResponseModel) {
    // A null cd also differs from "99", so it throws too.
    if (it.cd != "99") throw CdIsNot99Exception(it.msg)
  }
}
