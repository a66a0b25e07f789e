package kr.co.talrera.brandapp.feature.mentoring.alert

import androidx.appcompat.app.AppCompatActivity

/**
 * 사전 질문 화면. AudioRoomActivity 가 extra content(사전 질문), chatIdx 와 함께 띄운다.
 */
class PreQnaDialogActivity : AppCompatActivity()
