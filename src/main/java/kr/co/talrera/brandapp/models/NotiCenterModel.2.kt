/*
 * Classifies a notification by its pType string: the category helper looks it up in the recruit
 * and career lists of a Groups value, and the icon helper looks it up in the five lists of an
 * Icons value, each returning the first match in a fixed order.
 */
package kr.co.talrera.brandapp.models

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

fun getNotiCenterCategories(): List<NotiCenterCategory> = notiCenterCategories

/**
 * Fixed order All, Recruit, Career; every call returns this same list instance.
 */
private val notiCenterCategories = listOf(
    NotiCenterCategory.All,
    NotiCenterCategory.Recruit,
    NotiCenterCategory.Career,
)

/**
 * A pType in neither list falls back to All, so All doubles as the catch-all category.
 */
fun getNotiCenterCategoryFromPType(
    groups: Groups, pType: String
): NotiCenterCategory {
    val isRecruit = groups.recruit.contains(pType)
    val isCareer = groups.career.contains(pType)

    // Recruit takes precedence over Career when a type is in both groups
    return when {
        isRecruit -> NotiCenterCategory.Recruit
        isCareer -> NotiCenterCategory.Career
        else -> NotiCenterCategory.All
    }
}

fun getNotiCenterIconResIdFromPType(iconGroup: Icons, pType: String): Int {
    val isRecruit = iconGroup.recruit.contains(pType)
    val isTalentPool = iconGroup.talentPool.contains(pType)
    val isCareerChat = iconGroup.careerChat.contains(pType)
    val isCafe = iconGroup.cafe.contains(pType)
    val isMentoring = iconGroup.mentoring.contains(pType)

    DevLog.i("devuser isRecruit : $isRecruit / isTalentPool : $isTalentPool / isCareerChat : $isCareerChat / isCafe : $isCafe / isMentoring : $isMentoring")

    // Priority runs mentoring, cafe, career chat, talent pool, recruit; an unmatched pType gets
    // the etc icon.
    return when {
        isMentoring -> R.drawable.ic_noticenter_mentor
        isCafe -> R.drawable.ic_noticenter_cafe
        isCareerChat -> R.drawable.ic_noticenter_chat
        isTalentPool -> R.drawable.ic_noticenter_suggest
        isRecruit -> R.drawable.ic_noticenter_apply
        else -> R.drawable.ic_noticenter_etc
    }
}
