/*
 * A stateless callback taking one cafe program list data item and discarding it, returning Unit.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel

private object NoOpDataConsumer2 : (CafeMainProgramListResponseModel.Data) -> Unit {
    override fun invoke(it: CafeMainProgramListResponseModel.Data) = Unit
}
