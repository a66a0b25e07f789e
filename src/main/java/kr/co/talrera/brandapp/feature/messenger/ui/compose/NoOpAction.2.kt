package kr.co.talrera.brandapp.feature.messenger.ui.compose

/**
 * 쪽지리스트 페이지 이동
 */
private object NoOpAction: () -> Unit {
    /**
     * Does nothing; a placeholder for callbacks taking no arguments.
     */
    override fun invoke() {}
}
