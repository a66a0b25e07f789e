/*
 * Unchecked exception that only passes its message string to RuntimeException.
 */
package kr.co.talrera.brandapp.feature.messenger.network

class UndefindMessageTypeException(msg: String) : RuntimeException(msg)
