/*
 * Implements ResourceProvider on the injected Context. String and entry-name lookups are resolved
 * at call time, and the app's drawable ids are exposed to code that works only through the
 * interface.
 */
package kr.co.talrera.brandapp.provider

import android.content.Context
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider

/**
 * 드로어블 등 리소스 관련 데이터 제공
 */
class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    /**
     * The framework throws Resources.NotFoundException when the id does not exist.
     */
    override fun getResourceEntryName(id: Int): String = context.resources.getResourceEntryName(id)

    override fun getString(id: Int): String = context.getString(id)

    /**
     * Each getter returns a fixed drawable id, and nothing is loaded here.
     */
    override val noticenterApply: Int get() = R.drawable.ic_noticenter_apply

    override val noticenterChat: Int get() = R.drawable.ic_noticenter_chat

    override val noticenterEtc: Int get() = R.drawable.ic_noticenter_etc

    override val noticenterMentor: Int get() = R.drawable.ic_noticenter_mentor

    override val noticenterSuggest: Int get() = R.drawable.ic_noticenter_suggest

    override val smallSLogo: Int get() = R.drawable.icon_widget_logo
}
