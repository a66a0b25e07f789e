/*
 * Room type converter that stores a NotiCenterCategory as its text and restores it by matching
 * that text against notiCenterCategories.
 */
package kr.co.talrera.brandapp.db

import androidx.room.TypeConverter
import kr.co.talrera.brandapp.models.NotiCenterCategory
import kr.co.talrera.brandapp.models.notiCenterCategories

class NotiCenterCategoryConverter {
    //    카테고리 코드를 String으로
    @TypeConverter
    fun fromNotiCenterCategory(category: NotiCenterCategory): String {
        return category.text
    }

    @TypeConverter
    fun toNotiCenterCategory(text: String): NotiCenterCategory {
        // first throws NoSuchElementException when no category has this text, so an unknown stored
        // value makes the read fail; if several match, the earliest wins.
        return notiCenterCategories.first {
            it.text == text
        }
    }
}
