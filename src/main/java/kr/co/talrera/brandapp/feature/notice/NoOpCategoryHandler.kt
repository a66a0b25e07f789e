/*
 * Category callback that ignores the given NotiCenterCategory and returns Unit.
 */
package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterCategory

private object NoOpCategoryHandler : (NotiCenterCategory) -> Unit {
    override fun invoke(p1: NotiCenterCategory) = Unit
}
