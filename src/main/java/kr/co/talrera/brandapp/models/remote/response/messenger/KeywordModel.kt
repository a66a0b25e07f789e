/*
 * Holds one recent messenger search keyword and the day it was used. addKeyWord overwrites the
 * keyword, stamps today as month.day in the device locale (for example 03.07) and returns the same
 * instance.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 메신저 최근 검색 키워드
 */
data class KeywordModel(
    var keyword: String? = null,
    var date: String? = null
) {
    fun addKeyWord(keyword: String): KeywordModel {
        this.keyword = keyword
        refreshDate()
        return this
    }

    fun refreshDate() {
        date = SimpleDateFormat("MM.dd", Locale.getDefault()).format(Date())
    }
}
