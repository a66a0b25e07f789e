/*
 * Small DOM helpers: parse a whole XML string, then read trimmed text or one attribute from its
 * nodes. Every miss is returned as null instead of thrown.
 */
package com.obleria.sdk.utils

import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xml.sax.InputSource
import java.io.StringReader

internal object XmlTools {
    /**
     * Null when the text is not well-formed XML.
     */
    fun stringToDocument(xml: String): Document? = try {
        // A new factory with default settings is built on each call, and any parse or read error
        // falls to the catch.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
    } catch (e: Exception) {
        null
    }

    /**
     * The node's text (CDATA included) without surrounding white space; null when it is empty.
     */
    fun getElementValue(node: Node): String? = node.textContent?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * attributes is null for non-element nodes, so such nodes and a missing attribute both give
     * null.
     */
    fun getAttributeValue(node: Node, name: String): String? = node.attributes?.getNamedItem(name)?.nodeValue
}
