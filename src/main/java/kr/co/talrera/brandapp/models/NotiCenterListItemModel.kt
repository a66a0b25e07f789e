/*
 * Holds one notification-center list entry. Unless given, id is 0, read is true, url is empty,
 * category is All and isBrazePush is false.
 */
package kr.co.talrera.brandapp.models

import java.util.Date

data class NotiCenterListItemModel (
    var id:Long = 0L,
    var title:String,
    var msg:String,
    var dateTimeString:String,
    var dateTime:Date,
    var url:String = "",
    var read:Boolean = true,
    var category:NotiCenterCategory = NotiCenterCategory.All,
    var icon:Int,
    var isBrazePush:Boolean = false,
)
