package kr.co.talrera.brandapp.feature.notice

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
