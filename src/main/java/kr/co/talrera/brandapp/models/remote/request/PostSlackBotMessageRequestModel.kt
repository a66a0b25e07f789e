/*
 * Builds the request body for posting a Slack bot message: a channel plus a list of attachments,
 * each holding an ordered list of blocks. A block's type decides which of its optional parts carry
 * content: text, context elements or fields. BlockElementBuilder, Attachments.Builder and Builder
 * assemble these step by step through chained calls. The companion's createDefaultMessage feeds
 * private block helpers into those builders to produce a single network-error report. Unset parts
 * stay null, so a serializer such as the Gson call in toJsonString can leave them out.
 */
package kr.co.talrera.brandapp.models.remote.request

data class PostSlackBotMessageRequestModel(
    val channel: String, val attachments: List<Attachments>,
) {

    /**
     * One attachment; blocks may be null by default, but Attachments.Builder always supplies a
     * list, which is empty if no block was added.
     */
    data class Attachments(
        val blocks: List<BlockElement>? = null,
    ) {

        class Builder {

            /**
             * Blocks keep the order of addBlock calls; build() hands over this list itself, not a
             * copy.
             */
            private var blocks = mutableListOf<BlockElement>()

            fun addBlock(block: BlockElement): Builder {
                blocks.add(block)
                return this
            }

            fun build(): Attachments {
                return Attachments(
                    blocks,
                )
            }
        }

        /**
         * Among the helpers below, header and section blocks fill only text, context blocks fill
         * only elements, and divider blocks fill nothing; no helper sets fields.
         */
        data class BlockElement(
            val type: String,
            val text: TextElement? = null,
            val elements: List<Elements>? = null,
            val fields: List<Fields>? = null,
        ) {

            data class Elements(
                val type: String,
                val text: String,
            )

            data class Fields(
                val type: String,
                val text: String,
            )

            data class TextElement(
                val type: String,
                val text: String,
            )
        }
    }

    /**
     * type starts as an empty string unless setType is called, and the other parts remain null
     * unless set; setElements and setFields store a mutable copy of the list they are given.
     */
    class BlockElementBuilder {
        private var type: String = ""
        private var text: Attachments.BlockElement.TextElement? = null
        private var elements: MutableList<Attachments.BlockElement.Elements>? = null
        private var fields: MutableList<Attachments.BlockElement.Fields>? = null

        fun setType(type: String): BlockElementBuilder {
            this.type = type
            return this
        }

        fun setText(text: Attachments.BlockElement.TextElement): BlockElementBuilder {
            this.text = text
            return this
        }

        fun setElements(elements: List<Attachments.BlockElement.Elements>): BlockElementBuilder {
            this.elements = elements.toMutableList()
            return this
        }

        fun setFields(fields: List<Attachments.BlockElement.Fields>): BlockElementBuilder {
            this.fields = fields.toMutableList()
            return this
        }

        fun build(): Attachments.BlockElement {
            return Attachments.BlockElement(type, text, elements, fields)
        }
    }

    /**
     * channel is an empty string until setChannel is called; attachments are kept in the order
     * they were added and passed to the model without copying.
     */
    class Builder {
        private var channel: String = ""
        private var attachments: MutableList<Attachments> = mutableListOf()

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun addAttachment(attachment: Attachments): Builder {
            this.attachments.add(attachment)
            return this
        }

        fun build(): PostSlackBotMessageRequestModel {
            return PostSlackBotMessageRequestModel(channel, attachments)
        }
    }

    companion object {

        /**
         * ⚠️ 네트워크오류 VOC 헤더
         */
        private fun getHeader(): Attachments.BlockElement {
            return BlockElementBuilder().setType("header")
                .setText(Attachments.BlockElement.TextElement("plain_text", ":warning: 샘플앱 네트워크오류 VOC :android:"))
                .build()
        }

        /**
         * 오늘 날짜
         */
        private fun getContext(todayText: String?): Attachments.BlockElement {
            // A null todayText becomes an empty string, so the context block always holds exactly
            // one mrkdwn element.
            return BlockElementBuilder()
                .setType("context")
                .setElements(listOf(Attachments.BlockElement.Elements("mrkdwn", todayText.orEmpty())))
                .build()
        }

        /**
         * *디바이스 정보*
         */
        private fun getDeviceInfoSection(): Attachments.BlockElement {
            return BlockElementBuilder()
                .setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", "*디바이스 정보*"))
                .build()
        }

        /**
         * OS: Android
         * Device ID: deviceId
         * Network: networkState
         * IP: publicIp
         */
        private fun getDeviceInfoSectionContent(deviceId: String?, networkState: String?, publicIp: String?): Attachments.BlockElement {
            // The raw string has no trimIndent, so its continuation lines must stay at column zero
            // or the spaces would show in the message. A null argument is interpolated as the text
            // "null". For example, deviceId "abc" puts "abc" on its own line under the Device ID
            // label.
            val text = """*OS:* Android
*Device ID:*
$deviceId
*Network:* $networkState
*IP:* $publicIp
"""
            return BlockElementBuilder()
                .setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", text))
                .build()
        }

        /**
         * *앱 정보*
         */
        private fun getAppInfoSection(): Attachments.BlockElement {
            return BlockElementBuilder().setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", "*앱 정보*"))
                .build()
        }

        /**
         * App Version: BUILD NUMBER
         * Scene: SceneName
         * API:
         */
        private fun getAppInfoSectionContent(appVersion: String?, scene: String?, apiUrl: String?): Attachments.BlockElement {
            // As above, null values print as "null", and the closing newline stays part of the
            // section text.
            val text = """*App Version:* $appVersion
*Scene:* $scene
*API:* $apiUrl
"""
            return BlockElementBuilder().setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", text))
                .build()
        }

        /**
         * *사용자 메시지*
         */
        private fun getTitleUserMessage(): Attachments.BlockElement {
            return BlockElementBuilder().setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", "*사용자 메시지*"))
                .build()
        }

        /**
         * 그외 메시지
         */
        private fun getMessage(message: String): Attachments.BlockElement {
            // The user's text goes in as mrkdwn, so characters such as * or _ in it are rendered
            // as formatting.
            return BlockElementBuilder().setType("section")
                .setText(Attachments.BlockElement.TextElement("mrkdwn", message))
                .build()
        }

        /**
         * Returns a request with one attachment of eleven blocks: header, date context, three
         * labelled groups (device, app, user message), and a divider between consecutive parts.
         */
        fun createDefaultMessage(
            channel: String,
            todayText: String?,
            deviceId: String?,
            networkState: String?,
            publicIp: String?,
            appVersion: String?,
            scene: String?,
            apiUrl: String?,
            message: String,
        ): PostSlackBotMessageRequestModel {
            // Define divider element
            val divider = BlockElementBuilder().setType("divider").build()

            // The same divider instance is added three times; this is harmless because
            // BlockElement is an immutable data class.
            return Builder()
                .setChannel(channel)
                .addAttachment(
                    Attachments.Builder()
                        .addBlock(getHeader())
                        .addBlock(getContext(todayText))
                        .addBlock(divider)
                        .addBlock(getDeviceInfoSection())
                        .addBlock(getDeviceInfoSectionContent(deviceId, networkState, publicIp))
                        .addBlock(divider)
                        .addBlock(getAppInfoSection())
                        .addBlock(getAppInfoSectionContent(appVersion, scene, apiUrl))
                        .addBlock(divider)
                        .addBlock(getTitleUserMessage())
                        .addBlock(getMessage(message))
                        .build()
                )
                .build()
        }
    }

}
