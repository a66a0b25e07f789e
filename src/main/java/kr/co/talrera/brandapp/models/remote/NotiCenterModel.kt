/*
 * Maps a pType string to a category by its membership in Groups, alongside the ordered category
 * list.
 */
package kr.co.talrera.brandapp.models.remote

val notiCenterCategories = listOf(
    NotiCenterCategory.All,
    NotiCenterCategory.Recruit,
    NotiCenterCategory.Career
)

// Utils
fun getNotiCenterCategoryFromPType(groups: Groups, pType: String): NotiCenterCategory {
    var category: NotiCenterCategory = NotiCenterCategory.All

    val inCareer = groups.career.contains(pType)
    val inRecruit = groups.recruit.contains(pType)

    // Recruit is applied last, so a pType in both lists yields Recruit, and a pType in neither
    // stays All.
    if(inCareer)
        category = NotiCenterCategory.Career
    if (inRecruit)
        category = NotiCenterCategory.Recruit

    return category
}
