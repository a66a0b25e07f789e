/*
 * Wraps the two mentoring Retrofit services so that callers get either response models or typed
 * DefaultNetworkException failures. createRoom and joinRoom return cold flows that run their call
 * only when collected. Each maps the HTTP status onto one emission or a thrown exception, using
 * the same error-body parsing and fallback message. getUserToken calls its service directly and
 * returns a model.
 */
package kr.co.talrera.brandapp.remote.source.mentoring

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kr.co.talrera.brandapp.models.remote.ErrorResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel
import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs
import kr.co.talrera.brandapp.remote.exception.DefaultNetworkException

class JanusRemoteDataSourceImpl @Inject constructor(
    private val tokenApis: MentoringCommonAPIs,
    private val janusAPIs: JanusAPIs,
) : JanusRemoteDataSource {
    /**
     * Nothing is sent until the returned flow is collected, and each new collection repeats the
     * request.
     */
    override suspend fun createRoom(roomId: String, params: HashMap<String, Any>): Flow<RoomInfoResponseModel> {
        return flow {
            val result = janusAPIs.createRoomFlow(roomId, params)
            when (result.code()) {
                200 -> {
                    // A 200 with no body ends the flow without emitting, so collectors see an
                    // empty completion rather than an error.
                    result.body()?.let { responseModel ->
                        emit(responseModel)
                    }
                }

                // 401 and 402 both surface as TokenExpiredException, so callers can handle either
                // code as an expired token.
                401,
                402 -> {
                    throw DefaultNetworkException.TokenExpiredException()
                }

                400 -> {
                    val body = result.body()?.toString()
                    val error = result.errorBody()?.string()
                    // Error payloads normally arrive in errorBody, so the success body is parsed
                    // only when that is null or empty. If both are null, fromJson returns null and
                    // the default ErrorResponseModel below is used instead.
                    var response = Gson().fromJson(if (error.isNullOrEmpty()) body else error, ErrorResponseModel::class.java)
                    if (response == null) {
                        response = ErrorResponseModel()
                    }
                    throw DefaultNetworkException.ApiCallException(
                        msg = response.message.let {
                            if (it.isNullOrBlank()) {
                                "오류가 발생했습니다.\n새로고침 해주세요."
                            } else {
                                response.message!!
                            }
                        }
                    )
                }

                else -> {
                    // Every other code, including 500 here, raises ApiCallException with its
                    // default arguments and no parsed message.
                    throw DefaultNetworkException.ApiCallException()
                }
            }
        }.catch {
            throw it
        }.map {
            it
        }
    }

    override suspend fun getUserToken(svcId: String): UserTokenResponseModel {
        val result = tokenApis.getUserTokenFlow(svcId)
        // Any non-200 response raises the renewal failure, whether or not it carries a body.
        if (result.code() != 200) {
            throw DefaultNetworkException.AuthRenewalFailedException()
        }
        // A 200 whose body is null yields a default UserTokenResponseModel rather than null.
        return result.body().let { responseModel ->
            responseModel ?: UserTokenResponseModel()
        }
    }

    override suspend fun joinRoom(roomId: String, params: HashMap<String, Any>): Flow<RoomJoinInfoResponseModel> {
        return flow {
            val result = janusAPIs.joinRoomFlow(roomId, params)
            when (result.code()) {
                200 -> {
                    result.body()?.let { responseModel ->
                        emit(responseModel)
                    }
                }

                401,
                402 -> {
                    throw DefaultNetworkException.TokenExpiredException()
                }

                // Unlike createRoom, a 500 here is parsed for a server message in the same way as
                // a 400.
                400,
                500 -> {
                    val body = result.body()?.toString()
                    val error = result.errorBody()?.string()
                    var response = Gson().fromJson(if (error.isNullOrEmpty()) body else error, ErrorResponseModel::class.java)
                    if (response == null) {
                        response = ErrorResponseModel()
                    }
                    throw DefaultNetworkException.ApiCallException(
                        msg = response.message.let {
                            if (it.isNullOrBlank()) {
                                "오류가 발생했습니다.\n새로고침 해주세요."
                            } else {
                                response.message!!
                            }
                        }
                    )
                }

                else -> {
                    throw DefaultNetworkException.ApiCallException()
                }
            }
        }.catch {
            throw it
        }.map {
            it
        }
    }
}
