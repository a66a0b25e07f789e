/*
 * Inflates the layout given by layoutResID through data binding in onCreate and keeps it in
 * binding for subclasses.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.talrera.brandapp.BaseActivity

/**
 * 멘토링 화면의 공통 base: layoutResID 로 data binding 화면을 만든다.
 */
abstract class MentoringBaseActivity<T : ViewDataBinding> : BaseActivity() {

    abstract val layoutResID: Int

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding stays uninitialized until this line runs, so subclasses may read it only after
        // calling super.onCreate.
        binding = DataBindingUtil.setContentView(this, layoutResID)
    }
}
