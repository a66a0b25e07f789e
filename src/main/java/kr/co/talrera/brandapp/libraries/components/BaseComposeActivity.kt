package kr.co.talrera.brandapp.libraries.components

import androidx.appcompat.app.AppCompatActivity

/**
 * Compose 화면 Activity 의 공통 부모
 */
abstract class BaseComposeActivity : AppCompatActivity()
