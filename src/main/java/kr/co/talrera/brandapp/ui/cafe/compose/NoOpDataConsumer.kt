/*
 * A stateless callback that accepts a cafe program list data item, ignores it, and returns Unit.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel

private object NoOpDataConsumer : (CafeMainProgramListResponseModel.Data) -> Unit {
    override fun invoke(it: CafeMainProgramListResponseModel.Data) = Unit
}
