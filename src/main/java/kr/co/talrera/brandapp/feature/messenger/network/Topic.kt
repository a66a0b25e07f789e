/*
 * Names a STOMP subscription target: one member's channel or one chat room.
 */
package kr.co.talrera.brandapp.feature.messenger.network

sealed class Topic
{
	class User(val memNo : Long) : Topic()
	class ChatRoom(val roomNo : Long) : Topic()
}
