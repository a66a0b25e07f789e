/*
 * Fetches a web page with Jsoup and collects its Open Graph meta tags into a LinkSourceContent.
 * There are two fetch paths: getContents blocks the caller around an IO-dispatcher fetch with a
 * 3-second timeout, and doInBackgroundV2 suspends while the fetch runs on IO with a 1-second
 * timeout. Both paths pass the parsed Document to extractOgContent. Both return null when any
 * exception is thrown during connect or parse.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * These strings are matched exactly in extractOgContent, so any other og: property is ignored.
 */
const val OG_TYPE = "og:type"
const val OG_IMAGE = "og:image"
const val OG_TITLE = "og:title"
const val OG_URL = "og:url"
const val OG_DESCRIPTION = "og:description"
const val OG_SITE_NAME = "og:site_name"

class TagParser {

    private suspend fun fetchContentOnIo(urlToParse: String): LinkSourceContent? {

        return withContext(Dispatchers.IO) {
            try {
                // ignoreContentType lets non-HTML responses be parsed instead of throwing, and
                // timeout is in milliseconds.
                val doc = Jsoup.connect(urlToParse)
                        .ignoreContentType(true)
                        .userAgent("Mozilla")
                        .referrer("http://www.google.com")
                        .timeout(3000)
                        .followRedirects(true)
                        .execute()
                        .parse()
                extractOgContent(doc)
            } catch (e: Exception) {
                // Timeouts, HTTP error statuses and malformed URLs all end here, so the caller
                // sees null instead of an exception.
                e.printStackTrace()
                null
            }
        }
    }

    private fun fetchContentBlocking(urlToParse: String): LinkSourceContent? {
        // runBlocking holds the calling thread until the IO fetch finishes or times out, at most
        // about 3 seconds plus parsing.
        return runBlocking { fetchContentOnIo(urlToParse) }
    }

    /**
     * og 태그 파싱
     * @param doc org.jsoup.nodes.Document
     */
    internal fun extractOgContent(doc: Document): LinkSourceContent {
        val content = LinkSourceContent()
        // The ^= selector matches every meta tag whose property attribute starts with "og:".
        val metaOgTags = doc.select("meta[property^=og:]")
        // A page without og tags still yields an empty LinkSourceContent, not null.
        if (metaOgTags.size > 0) {
            for (element in metaOgTags) {
                val property = element.attr("property")
                val value = element.attr("content")
                // If a property repeats, the later tag overwrites the earlier one, so with two
                // og:image tags the last wins.
                when (property) {
                    OG_TYPE -> content.ogType = value
                    OG_IMAGE -> content.image = value
                    OG_TITLE -> content.ogTitle = value
                    OG_URL -> content.ogUrl = value
                    OG_DESCRIPTION -> content.ogDescription = value
                    OG_SITE_NAME -> content.ogSiteName = value
                }
            }
        }
        return content
    }

    /**
     * Kotlin Coroutine을 활용한 비동기 처리
     */
    suspend fun doInBackgroundV2(urlToParse: String): LinkSourceContent? =
            GlobalScope.async(Dispatchers.IO) {
                try {
                    // This path uses a 1000 ms timeout, which is shorter than the 3000 ms in
                    // fetchContentOnIo.
                    val doc = Jsoup.connect(urlToParse)
                            .ignoreContentType(true)
                            .userAgent("Mozilla")
                            .referrer("http://www.google.com")
                            .timeout(1000)
                            .followRedirects(true)
                            .execute()
                            .parse()
                    extractOgContent(doc)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()


    fun getContents(urlToParse: String): LinkSourceContent? = urlToParse.let { it ->
        fetchContentBlocking(it)
    }
}
