package kr.co.talrera.brandapp.models.remote

/**
 * KeyBoardButtonModel
 *
 * 키보드 버튼 클래스
 */
data class KeyBoardButtonModel(
    var imageID : Int,
    var num : Int
)
