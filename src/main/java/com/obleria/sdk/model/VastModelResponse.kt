/*
 * Turns a VAST XML document into the data an ad player reads: tracking URLs grouped by event,
 * progress trackers grouped by offset in seconds, media files, click targets, duration and skip
 * offset. The init block walks every Tracking element once and fills the inherited trackingUrls
 * and progressOffsets maps. It then fixes width, height and aspect ratio from the first media
 * file. Every other property re-runs an XPath query against vastsDocument each time it is read,
 * sharing one lazily built XPath, and returns null if that query or its parsing throws.
 */
package com.obleria.sdk.model

import com.obleria.sdk.ads.ObleRiaVideoOptions
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.utils.XmlTools
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Attr
import org.w3c.dom.Document
import org.w3c.dom.NodeList

/**
 * VastModelResponse takes a XML VAST document and makes a model of it, containing the tracking urls per event
 * and the progress offsets.
 */
data class VastModelResponse(
    var vastsDocument: Document,
    var pickedMediaFileURL: String? = null,
    override var startedMuted: Boolean = false,
    override var loadPaused: Boolean = true,
    override var obleRiaVideoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions.Builder().build(),
) : MediaContentResponse() {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init, which calls evaluateNodes; declared below it, it would still be unset when init
     * reads it. The XPath is built on first use and reused by every query.
     */
    private val xPath: Lazy<XPath> = lazy {
        XPathFactory.newInstance().newXPath()
    }

    /**
     * Assigned once in init from the first media file and never recomputed after construction.
     */
    override val width: Int?
    override val height: Int?
    override val aspectRatio: Float?
    override val cachedProgressTrackingUrl: MutableSet<String> = linkedSetOf()

    init {
        /*
            Tracking uses a simple map to keep two properties: tracking event and trackUrl.
         */
        evaluateNodes("//Tracking")?.let { trackingList ->
            for (i in 0 until trackingList.length) {
                val item = trackingList.item(i)
                val eventOfItem = item.attributes.getNamedItem("event").nodeValue
                // The event attribute must equal a TrackingEventType's event string exactly;
                // Tracking elements with any other event name are ignored.
                val trackingEvent = TrackingEventType.entries.find { it.event == eventOfItem }

                if (trackingEvent != null) {
                    // A tracker whose element has no value is dropped from both maps.
                    val elementValue = XmlTools.getElementValue(item)

                    if (elementValue != null) {
                        // process progressOffsets map
                        if (trackingEvent == TrackingEventType.PROGRESS) {
                            val offsetArray =
                                (item.attributes.getNamedItem("offset") as? Attr)?.value?.split(":")?.map { it.toDoubleOrNull()?.toLong() }
                            // Converts an "HH:MM:SS" offset to whole seconds, e.g. "00:01:30" is
                            // 0*3600 + 1*60 + 30 = 90. A fractional part like "00:00:05.500" is
                            // truncated to whole seconds; a missing offset or any other shape than
                            // three numeric parts skips this tracker.
                            val offset =
                                if (offsetArray != null && offsetArray.size == 3 && offsetArray.all { it != null }) {
                                    offsetArray[0]!! * 3600 + offsetArray[1]!! * 60 + offsetArray[2]!!
                                } else {
                                    // Moves on to the next Tracking node, so a progress tracker
                                    // with a bad offset is also left out of trackingUrls.
                                    continue
                                }

                            // check if progressOffsets already contains elements
                            if (progressOffsets.containsKey(offset)) {
                                // Several progress trackers at the same offset share one list,
                                // kept in document order.
                                progressOffsets[offset]?.add(elementValue)
                            } else {
                                progressOffsets[offset] = mutableListOf(elementValue)
                            }
                        }

                        // Progress trackers land here too, under PROGRESS, in addition to
                        // progressOffsets.
                        if (trackingUrls.containsKey(trackingEvent)) {
                            trackingUrls[trackingEvent]?.add(elementValue)
                        } else {
                            trackingUrls[trackingEvent] = mutableListOf(elementValue)
                        }
                    }
                }
            }
        }

        // Each read of mediaFiles parses all MediaFile nodes again; only the first one in document
        // order sizes the ad, and a null list leaves width and height null.
        width = mediaFiles?.firstOrNull()?.width
        height = mediaFiles?.firstOrNull()?.height

        // Set only when both sides are non-null and non-zero, e.g. 1280 by 720 gives 1280 / 720f =
        // 1.7777778; otherwise it is null.
        aspectRatio = width?.takeIf { it != 0 }?.let { w -> height?.takeIf { h -> h != 0 }?.let { h -> w / h.toFloat() } }
    }

    /**
     * Collects the values of all Error elements anywhere in the document, each time it is read.
     */
    override val errorUrl: List<String>?
        get() = evaluateElementValues("//Error")

    override val impressionUrls: List<String>?
        get() = evaluateElementValues("//Impression")

    override val duration: String?
        get() {
            // If there are several Duration elements, the last one wins because each pass
            // overwrites durationValue.
            return try {
                evaluateNodes("//Duration")?.let { nodeList ->
                    var durationValue: String? = null
                    for (i in 0 until nodeList.length) {
                        val duration = nodeList.item(i)
                        durationValue = XmlTools.getElementValue(duration)
                    }
                    durationValue
                }
            } catch (_: Exception) {
                null
            }
        }

    override val skipOffset: String?
        get() {
            return try {
                // This default survives only when no Linear element matches; otherwise the last
                // Linear's skipoffset attribute replaces it, even when that attribute is missing.
                var skipOffsetValue: String? = "00:00:05"
                evaluateNodes("//Linear")?.let { nodeList ->
                    for (i in 0 until nodeList.length) {
                        val linear = nodeList.item(i)
                        skipOffsetValue = XmlTools.getAttributeValue(linear, "skipoffset")
                    }
                    skipOffsetValue
                }
            } catch (e: Exception) {
                null
            }
        }

    override val videoClicks: VideoClicks?
        get() {
            return try {
                val videoClicks = VideoClicks()
                // Children of all VideoClicks elements are merged into one object and matched by
                // name, ignoring case. ClickTracking and CustomClick values add up across
                // elements, while the last ClickThrough overwrites earlier ones. With no match, an
                // empty VideoClicks is returned.
                evaluateNodes("//VideoClicks")?.let { nodeList ->
                    for (i in 0 until nodeList.length) {
                        val videoClickList = nodeList.item(i).childNodes
                        for (j in 0 until videoClickList.length) {
                            val videoClick = videoClickList.item(j)
                            val videoClickName = videoClick.nodeName
                            when {
                                videoClickName.equals("ClickTracking", ignoreCase = true) ->
                                    XmlTools.getElementValue(videoClick)?.let { videoClicks.clickTracking.add(it) }

                                videoClickName.equals("ClickThrough", ignoreCase = true) -> {
                                    videoClicks.clickThroughType = XmlTools.getAttributeValue(videoClick, "type")
                                    videoClicks.clickThrough = XmlTools.getElementValue(videoClick)
                                }

                                videoClickName.equals("CustomClick", ignoreCase = true) ->
                                    XmlTools.getElementValue(videoClick)?.let { videoClicks.customClick.add(it) }
                            }
                        }
                    }
                    videoClicks
                }
            } catch (_: Exception) {
                null
            }
        }

    /**
     * Reads the code attribute of the first MediaFile only.
     */
    override val code: String?
        get() {
            return try {
                evaluateNodes("//MediaFile")?.let { mediaFilesList ->
                    mediaFilesList.item(0)?.let { mediaFile ->
                        XmlTools.getAttributeValue(mediaFile, "code")
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Gives an empty list when nothing matches, skips nodes without a value and returns null if
     * evaluation throws.
     */
    private fun evaluateElementValues(xPath: String): List<String>? {
        return try {
            val elementValues = arrayListOf<String>()
            evaluateNodes(xPath)?.let { nodeList ->
                for (i in 0 until nodeList.length) {
                    XmlTools.getElementValue(nodeList.item(i))?.let { element ->
                        elementValues.add(element)
                    }
                }
                elementValues
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The paths used here start with "//", so they search the whole document, wrappers included.
     */
    private fun evaluateNodes(path: String): NodeList? =
        xPath.value.evaluate(path, vastsDocument, XPathConstants.NODESET) as NodeList?

    override val mediaFiles: List<NestMediaFile>? get() {
        // Each MediaFile becomes one NestMediaFile, with absent attributes left null. A
        // non-numeric bitrate, height or width makes toInt throw, and the catch then returns null
        // for the whole list. toBoolean yields true only for "true" in any letter case.
        val mediaFiles = arrayListOf<NestMediaFile>()
        return try {
            evaluateNodes("//MediaFile")?.let { nodeList ->
                for (i in 0 until nodeList.length) {
                    nodeList.item(i).let { mediaNode ->
                        val attributes = mediaNode.attributes
                        val id = attributes.getNamedItem("id")?.nodeValue
                        val url = XmlTools.getElementValue(mediaNode)
                        val type = attributes.getNamedItem("type")?.nodeValue
                        val delivery = attributes.getNamedItem("delivery")?.nodeValue
                        val bitrate = attributes.getNamedItem("bitrate")?.nodeValue?.toInt()
                        val height = attributes.getNamedItem("height")?.nodeValue?.toInt()
                        val width = attributes.getNamedItem("width")?.nodeValue?.toInt()
                        val apiFramework = attributes.getNamedItem("apiFramework")?.nodeValue
                        val maintainAspectRatio = attributes.getNamedItem("maintainAspectRatio")?.nodeValue?.toBoolean()
                        val scalable = attributes.getNamedItem("scalable")?.nodeValue?.toBoolean()

                        mediaFiles.add(
                            NestMediaFile(
                                id,
                                url,
                                type,
                                delivery,
                                bitrate,
                                width,
                                height,
                                scalable,
                                maintainAspectRatio,
                                apiFramework,
                            ),
                        )
                    }
                }
                mediaFiles
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
