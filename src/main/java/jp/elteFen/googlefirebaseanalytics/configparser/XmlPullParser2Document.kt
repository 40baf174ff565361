/*
 * Replays a compiled resource's pull-parser events into DOM nodes, and closes the parser when
 * done.
 */
package jp.elteFen.googlefirebaseanalytics.configparser

import android.content.res.XmlResourceParser
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xmlpull.v1.XmlPullParser

/**
 * Copies a compiled xml resource into a DOM document, so ConfigParser can search it by tag.
 */
object XmlPullParser2Document {
    fun toDocument(parser: XmlResourceParser): Document? = parser.use {
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        // current is the node that new children attach to: START_TAG descends into the new
        // element, and END_TAG climbs back to its parent.
        var current: Node = document
        // Starts from the parser's present event, so a parser that has already advanced
        // contributes only what is left.
        var event = it.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val element = document.createElement(it.name)
                    for (i in 0 until it.attributeCount) {
                        element.setAttribute(it.getAttributeName(i), it.getAttributeValue(i))
                    }
                    current = current.appendChild(element)
                }
                XmlPullParser.TEXT -> current.appendChild(document.createTextNode(it.text))
                XmlPullParser.END_TAG -> current = current.parentNode
            }
            event = it.next()
        }
        // A resource with no start tag yields null instead of an empty document.
        if (document.documentElement == null) null else document
    }
}
