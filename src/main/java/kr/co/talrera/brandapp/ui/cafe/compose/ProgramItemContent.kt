/*
 * Renders one program row inside a lazy list by taking the program at the given index and handing
 * it, with the shared action callback, to CafeProgram.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel

class ProgramItemContent(
    private val programs: List<CafeMainProgramListResponseModel.Data>,
    private val action: (Any?) -> Unit,
) {
    /**
     * The index must lie within programs, otherwise the list lookup throws before anything
     * composes.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) { CafeProgram(programs[index], action) }
}
