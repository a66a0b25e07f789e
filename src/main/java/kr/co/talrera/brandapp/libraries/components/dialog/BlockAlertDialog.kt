package kr.co.talrera.brandapp.libraries.components.dialog

import android.content.Context

/**
 * 차단 확인 다이얼로그
 */
class BlockAlertDialog(context: Context) : CustomAlertDialog(context)
