/*
 * Performs one ad request for a placement and turns the HTTP reply into a NestAdResponseState.
 * getDataInfoTask builds the request URL and records it as an ActionLog row. It fetches the URL
 * through the NetworkClient under a timeout, then maps the status code and decoded body to
 * Success, InsufficientAds or an error code. Failure paths end in reportError, directly or through
 * handleException, which either passes the exception and log to ObleRia's global handler or
 * deletes the log row. The ActionLog is mutable state shared across the flow callbacks: onStart
 * sets its id and a 200 reply sets its response body.
 */
package com.obleria.sdk.utils

import android.content.Context
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.exception.ObleRiaResponseCodeException
import com.obleria.sdk.model.VastModelResponse
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.network.DefaultNetworkClient
import com.obleria.sdk.network.NestAdUrlBuilder
import com.obleria.sdk.network.NetworkClient
import com.obleria.sdk.network.UrlBuilder
import com.obleria.sdk.room.ActionLog
import com.obleria.sdk.room.ActionLogDao
import com.obleria.sdk.room.ActionLogDatabase
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

internal object NestAdHttpCall {

    /**
     * Converts any caught exception into an ObleRiaException using the given context and reports
     * it like any other failure, so the caller gets an Error state instead of the exception.
     */
    internal fun handleException(
        throwable: Exception,
        actionLog: ActionLog,
        context: Context,
        actionLogDao: ActionLogDao?
    ): NestAdResponseState.Error {
        return reportError(
            throwable.toObleRiaException(context),
            actionLog,
            actionLogDao
        )
    }

    internal fun reportError(
        obleRiaException: ObleRiaException,
        actionLog: ActionLog,
        actionLogDao: ActionLogDao?
    ): NestAdResponseState.Error {
        // Errors whose code is flagged for reporting keep their log row and go to the global
        // handler, which may be absent. For all other codes the row is deleted.
        if (AdErrorCode.of(obleRiaException.errorCode).shouldReport()) {
            ObleRia.globalExceptionHandler?.caughtException(obleRiaException, actionLog)
        } else {
            actionLogDao?.deleteById(actionLog.id)
        }
        return NestAdResponseState.Error(obleRiaException.adError)
    }

    /**
     * Passing null for actionLogDao turns every log write and delete into a no-op, because every
     * use goes through a safe call.
     */
    internal suspend fun getDataInfoTask(
        context: Context,
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: ObleRiaAdRequest,
        adCount: Int = 1,
        networkClient: NetworkClient = DefaultNetworkClient(),
        actionLogDao: ActionLogDao? = ActionLogDatabase.getInstance(context)?.actionLogDao(),
        urlBuilder: UrlBuilder = NestAdUrlBuilder()
    ): NestAdResponseState = withContext(CoroutineModule.ioDisPatcher) {
        // Copies the request's user fields onto the shared ObleRia user field before the URL is
        // built from it.
        val nestSdkUserField = ObleRia.getObleRiaUserField()
        nestSdkUserField.gender = adRequest.genderToDelivery()
        nestSdkUserField.loginId = adRequest.publisherProvidedId
        nestSdkUserField.age = adRequest.age

        // Stays UNKNOWN when the response handling below sets neither a code nor a result, and is
        // then reported as that.
        var errorCode: AdErrorCode = AdErrorCode.UNKNOWN
        var responseJson: String? = null

        val url = urlBuilder.buildRequestUrl(
            placementCode,
            creativeSpecCodes,
            adRequest,
            adCount,
            nestSdkUserField
        )

        // Starts with the full request URL and an empty response. It is a var because the
        // callbacks below replace it with copies that carry the database id and, after a 200, the
        // body.
        var actionLog = ActionLog(adRequest = url.toString(), adResponse = "")
        var result: NestAdResponseState? = null

        try {
            // launchIn starts collection as a child of this inner withContext scope, and
            // withContext does not return until that child finishes. A failure in the child
            // cancels the scope and is rethrown here, so exceptions from the flow reach the catch
            // below.
            withContext(CoroutineModule.ioDisPatcher) {
                flow {
                    // Emits the single connection returned by the client. When
                    // adRequest.httpTimeoutMillis is unset the timeout is 1000 ms, and a value
                    // such as 3000 becomes 3000L.
                    emit(networkClient.get(url))
                }.takeUntilTimeout(adRequest.httpTimeoutMillis?.toLong() ?: 1000)
                    .onStart {
                        // Inserts the log before the request runs and keeps the returned row id,
                        // so later upserts and deleteById target that row.
                        actionLogDao?.upsert(actionLog)?.let {
                            actionLog = actionLog.copy(id = it)
                        }
                    }.catch { throwable ->
                        throw throwable
                    }.onEach { urlConnection ->
                        // The connection is released after each response, whatever its outcome
                        try {
                            when (urlConnection.responseCode) {
                                HttpURLConnection.HTTP_OK -> {
                                    // Reads the body line by line and appends a newline after each
                                    // line, so a body "a\r\nb" becomes "a\nb\n".
                                    val responseBody = (urlConnection.inputStream as InputStream).use { inputStream ->
                                        val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
                                        val stringBuilder = StringBuilder()
                                        var line = reader.readLine()
                                        while (line != null) {
                                            stringBuilder.append(line)
                                            stringBuilder.append("\n")
                                            line = reader.readLine()
                                        }
                                        stringBuilder.toString()
                                    }
                                    actionLogDao?.upsert(actionLog)

                                    actionLog = actionLog.copy(adResponse = responseBody)
                                    responseJson = responseBody

                                    // Each creative whose VAST string yields an XML document gains
                                    // a VastModelResponse. Creatives without VAST, or whose XML
                                    // yields no document, are kept as they are, and a null or
                                    // empty creative list leaves the response untouched.
                                    val vastResponse = json.decodeFromString<ObleRiaResponse>(responseBody)
                                    val obleRiaResponse = vastResponse.creatives
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.let { creatives ->
                                            val newCreatives: List<ObleRiaResponse.Creative> =
                                                creatives.map { creative ->
                                                    creative.vast?.let { vastXml ->
                                                        XmlTools.stringToDocument(vastXml)
                                                            ?.let { xml ->
                                                                creative.copy(vastModelResponse = VastModelResponse(xml))
                                                            }
                                                    } ?: creative
                                                }
                                            vastResponse.copy(creatives = newCreatives)
                                        } ?: vastResponse

                                    // A server-side status takes priority: any non-null status
                                    // becomes the error code and no result is set. Without a
                                    // status, the ad count decides among Success, InsufficientAds
                                    // and NO_ADS, and isSuccess is checked first.
                                    obleRiaResponse.status?.let {
                                        errorCode = AdErrorCode.of(it)
                                    } ?: run {
                                        if (obleRiaResponse.isSuccess(adCount)) {
                                            result = NestAdResponseState.Success(
                                                obleRiaResponse,
                                                actionLog
                                            )
                                        } else if (obleRiaResponse.isInsufficientAds(adCount)) {
                                            result = NestAdResponseState.InsufficientAds(
                                                obleRiaResponse,
                                                actionLog
                                            )
                                        } else {
                                            errorCode = AdErrorCode.NO_ADS
                                        }
                                    }
                                }
                                // 400 and 500 map to their own codes and leave result null, so
                                // they are reported after collection ends. Any other status is
                                // thrown and lands in the catch below.
                                HttpURLConnection.HTTP_BAD_REQUEST -> {
                                    errorCode = AdErrorCode.BAD_REQUEST
                                }
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                                    errorCode = AdErrorCode.INTERNAL_SERVER_ERROR
                                }
                                else -> {
                                    // The message puts a non-blank status text in front. For
                                    // example, 404 with "Not Found" gives "Not Found HTTP response
                                    // code: 404", and with a blank text just "HTTP response code:
                                    // 404".
                                    throw ObleRiaResponseCodeException(
                                        urlConnection.responseCode,
                                        urlConnection.responseMessage
                                            ?.takeIf { it.isNotBlank() }
                                            ?.let { "$it HTTP response code: ${urlConnection.responseCode}" }
                                            ?: "HTTP response code: ${urlConnection.responseCode}"
                                    )
                                }
                            }
                        } finally {
                            urlConnection.disconnect()
                        }
                    }.flowOn(CoroutineModule.ioDisPatcher).launchIn(this)
            }
        } catch (throwable: Exception) {
            // The log passed on keeps whatever state it reached, including its row id if onStart
            // stored one.
            return@withContext handleException(
                throwable,
                actionLog,
                context,
                actionLogDao
            )
        }

        // Removes the log row after every collection that did not throw, whether or not a result
        // was set.
        actionLogDao?.deleteById(actionLog.id)

        // A null result means the response handling chose an error code instead, which is reported
        // and returned as an Error.
        return@withContext result ?: reportError(
            ObleRiaException(ObleRiaAdError(errorCode.code, errorCode.message)),
            actionLog,
            actionLogDao
        )
    }
}
