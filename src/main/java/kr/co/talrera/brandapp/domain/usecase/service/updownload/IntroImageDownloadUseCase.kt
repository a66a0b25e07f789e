/*
 * Wraps the intro image download so callers invoke this object with an absolute path and a URL,
 * and get back the repository's Observable of the raw Retrofit response.
 */
package kr.co.talrera.brandapp.domain.usecase.service.updownload

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import okhttp3.ResponseBody
import retrofit2.Response

class IntroImageDownloadUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Either argument may be null; neither is checked here.
     */
    operator fun invoke(absolutePath: String?, url: String?): Observable<Response<ResponseBody>> {
        return serviceRepository.introImageDownload(absolutePath = absolutePath, url = url)
    }
}
