package kr.co.talrera.brandapp.feature.notice

// Default content type for notification list items: none.
object NotiListNoContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every notification the same content type.
     */
    override fun invoke(value: Any?): Nothing? = null
}
