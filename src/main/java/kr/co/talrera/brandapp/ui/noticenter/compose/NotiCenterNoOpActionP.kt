/*
 * A parameterless callback whose body is empty, so invoking it changes nothing.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

private object NotiCenterNoOpActionP : Function0<Unit> {
    override fun invoke() {
    }
}
