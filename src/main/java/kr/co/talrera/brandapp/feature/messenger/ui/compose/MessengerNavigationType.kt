/*
 * Lists the two messenger navigation types, Home and HomeAndRoom.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

enum class MessengerNavigationType {
    Home,
    HomeAndRoom
}
