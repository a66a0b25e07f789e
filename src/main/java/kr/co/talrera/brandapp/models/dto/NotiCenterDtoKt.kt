/*
 * Copies a notification DTO into a NotiCenterEntity by passing its six fields positionally, so
 * their order must match the entity constructor.
 */
@file:JvmName("NotiCenterDtoKt")

package kr.co.talrera.brandapp.models.dto

import kr.co.talrera.brandapp.models.local.NotiCenterEntity

fun NotiCenterDto.toNotiCenterEntity(): NotiCenterEntity {
    return NotiCenterEntity(
        this.id,
        this.read,
        this.memIdx,
        this.dateTime,
        this.isBrazePush,
        this.data
    )
}
