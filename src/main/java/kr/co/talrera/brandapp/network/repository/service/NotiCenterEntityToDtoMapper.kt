/*
 * Used in searchLastNoti's flatMap, it turns each stored NotiCenterEntity into one NotiCenterDto
 * by wrapping toNotiCenterDto's result in Maybe.just. An empty DAO result never reaches it, so the
 * Maybe stays empty.
 */
package kr.co.talrera.brandapp.network.repository.service

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.dto.NotiCenterDto
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import kr.co.talrera.brandapp.models.local.toNotiCenterDto

internal object NotiCenterEntityToDtoMapper :
    Function<NotiCenterEntity, MaybeSource<NotiCenterDto>> {
    override fun apply(entity: NotiCenterEntity): MaybeSource<NotiCenterDto> =
        Maybe.just(entity.toNotiCenterDto())
}
