/*
 * Declares an empty abstract base type for socket subscription messages.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

abstract class SubscribingMessage
