/*
 * Contract for writing log messages and keeping an action history that can be read and trimmed.
 */
package kr.co.talrera.brandapp.libraries.framework.logger

interface ActionLogger {
    fun log(message: String)

    fun add(message: String)
    fun getActionHistory(): String
    fun removeActionOverflow()
}
