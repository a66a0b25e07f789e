package kr.co.talrera.brandapp.feature.notice

// Default content type for category items: none.
object NotiCategoryNoContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every category the same content type.
     */
    override fun invoke(value: Any?): Nothing? = null
}
