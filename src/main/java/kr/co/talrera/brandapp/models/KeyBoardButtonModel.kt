/*
 * Holds two mutable integers, imageID and num, compared and hashed together.
 */
package kr.co.talrera.brandapp.models

data class KeyBoardButtonModel (
    var imageID:Int,
    var num:Int
)
