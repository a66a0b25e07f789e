/*
 * Two messenger navigation layouts: home alone, or home together with a room.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

enum class MessengerNavigationType {
    Home,
    HomeAndRoom,
}
