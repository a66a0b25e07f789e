/*
 * Exposes resource ids as Int properties, and looks up string text and resource entry names from
 * ids through implementations.
 */
package kr.co.talrera.brandapp.libraries.framework.provider

import androidx.annotation.StringRes

interface ResourceProvider {

    val smallSLogo: Int
    val noticenterChat: Int
    val noticenterApply: Int
    val noticenterSuggest: Int
    val noticenterMentor: Int
    val noticenterEtc: Int

    fun getString(@StringRes stringResId: Int): String
    fun getResourceEntryName(resId: Int): String

}
