package kr.co.talrera.brandapp.ui.dialog

import android.content.Context

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault

/**
 * A provider that returns the instance of [PrefDefault].
 *
 * @param context An instance of [Context] is used to build [PrefDefault].
 */
internal class PrefDefaultProvider(private val context: Context) : () -> PrefDefault {
    /**
     * A new value is fetched on each call; the lazy delegate in the dialog calls it once.
     */
    override fun invoke(): PrefDefault {
        return context.getPrefDefault()
    }
}
