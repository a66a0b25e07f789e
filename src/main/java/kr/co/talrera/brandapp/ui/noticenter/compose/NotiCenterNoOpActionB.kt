/*
 * A parameterless callback whose invocation does nothing and returns immediately.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

private object NotiCenterNoOpActionB : Function0<Unit> {
    override fun invoke() {
    }
}
