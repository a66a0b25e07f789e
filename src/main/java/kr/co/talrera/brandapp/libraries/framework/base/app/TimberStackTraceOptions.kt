/*
 * Builds messages that start with the prefixes TimberDebugTree looks for, which make it append the
 * caller's stack trace. The space added after the prefix is trimmed by the tree.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

object TimberStackTraceOptions {
    const val PREFIX_STACK = "#stack#"
    const val PREFIX_STACK_ERROR = "#stack-error#"

    fun stack(message: String) = "$PREFIX_STACK $message"

    fun stackError(message: String) = "$PREFIX_STACK_ERROR $message"
}
