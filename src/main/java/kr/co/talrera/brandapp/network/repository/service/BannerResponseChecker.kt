/*
 * Throws CdIsNot99Exception with the response msg whenever cd is anything but "99". It is attached
 * to getBannerResponse through doOnSuccess, so subscribers receive an error.
 */
package kr.co.talrera.brandapp.network.repository.service

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel

/**
 * Banner 결과가 성공이 아닐때 에러 처리
 */

internal object BannerResponseChecker : Consumer<BannerResponseModel> {
    override fun accept(it: BannerResponseModel) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
