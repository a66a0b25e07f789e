/*
 * Function object that sets the shared warmStartDone flag, then passes the updateSucceeded value,
 * read at call time, to the presenter's warm-start check.
 */
package kr.co.talrera.brandapp.ui.main

import kotlin.jvm.internal.Ref

class WarmStartCheckAction(
        private val warmStartDone: Ref.BooleanRef,
        private val presenter: MainPresenter,
        private val updateSucceeded: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        warmStartDone.element = true
        presenter.checkFCMAndUpdateSuccessForWarmStart(updateSucceeded.element, true)
    }
}
