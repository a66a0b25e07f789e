/*
 * Lets Room store a NotiCenterCategory as its text and restore it by looking that text up in
 * notiCenterCategories.
 */
package kr.co.talrera.brandapp.local.converter

import androidx.room.TypeConverter
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory
import kr.co.talrera.brandapp.models.remote.notiCenterCategories

/**
 * Room Entity Model 에서 NotiCenterCategory Type 받기 위한 Converter
 */
class NotiCenterCategoryConverter {
    @TypeConverter
    fun fromNotiCenterCategory(category: NotiCenterCategory): String {
        return category.text
    }

    @TypeConverter
    fun toNotiCenterCategory(text: String): NotiCenterCategory {
        // first throws NoSuchElementException when no category has this text, and if several share
        // it, the earliest in list order is returned.
        return notiCenterCategories.first { it.text == text }
    }
}
