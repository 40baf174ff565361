/*
 * Reads an Android XML resource of `string` and `bool` elements into a `Result` holding a tracking
 * id and two enable flags. The resource overload converts the resource's XML parser into a DOM
 * `Document` through `XmlPullParser2Document`, then hands it to the `Document` overload. That
 * overload looks values up by their `name` attribute with `getString` and `getBool`. A missing or
 * unreadable required flag raises `IllegalArgumentException`.
 */
package jp.elteFen.googlefirebaseanalytics.configparser

import android.content.Context
import android.content.res.Resources
import androidx.annotation.XmlRes
import java.util.Locale
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList

object ConfigParser {

    private const val TAG_GA_TRACKING_ID = "ga_tracking_id"

    private const val TAG_GA_ENABLE = "ga_enable"

    private const val TAG_FA_ENABLE = "fa_enable"

    data class Result(
            val gaTrackingId: String? = null,
            val gaEnable: Boolean,
            val faEnable: Boolean
    )

    /**
     * A null `Document` from the conversion becomes an `IllegalArgumentException`; an unknown
     * resource id makes `getXml` throw `Resources.NotFoundException`.
     */
    @Throws(IllegalArgumentException::class, Resources.NotFoundException::class)
    fun toConfig(context: Context, @XmlRes xmlRes: Int) =
           XmlPullParser2Document.toDocument(context.resources.getXml(xmlRes))?.let {
               toConfig(it)
            } ?: throw IllegalArgumentException("Failed to parse the given configuration xml")

    @Throws(IllegalArgumentException::class)
    fun toConfig(document: Document): Result {
        val gaTrackingId: String? = getString(document, TAG_GA_TRACKING_ID)
        // `ga_enable` is required only when the tracking id has non-blank text. An absent id, or
        // one of only spaces, forces `false` without reading `ga_enable`.
        val gaEnable: Boolean = if (!gaTrackingId.isNullOrBlank()) getBool(document, TAG_GA_ENABLE) ?: throw IllegalArgumentException("ga_enable is required parameter") else false
        // `fa_enable` is required whatever the tracking id is.
        val faEnable: Boolean = getBool(document, TAG_FA_ENABLE) ?: throw IllegalArgumentException("fa_enable is required parameter")

        return Result(gaTrackingId = gaTrackingId, gaEnable = gaEnable, faEnable = faEnable)
    }

    /**
     * Walks `string` elements in document order and returns the text of the first whose `name`
     * attribute equals the key, so among duplicates the first wins; returns null when none
     * matches.
     */
    fun getString(document: Document, attributeValue: String): String? {
        val elements: NodeList = document.getElementsByTagName("string")
        val elementsLength: Int = elements.length
        for (i in 0 until elementsLength) {
            val node: Node = elements.item(i)
            if (node.nodeType == Node.ELEMENT_NODE) {
                val attributesLength: Int = node.attributes.length
                for (j in 0 until attributesLength) {
                    val nodeAttr: Node? = node.attributes.item(j)
                    if (nodeAttr == null) {
                        continue
                    } else {
                        if ((nodeAttr?.nodeName == "name") && (nodeAttr.nodeValue == attributeValue)) {
                            // `textContent` is returned untrimmed, so whitespace around the value
                            // is kept.
                            return node.textContent
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same first-match lookup over `bool` elements, but converts the text to a flag, and
     * null means the key is absent or the value is not recognised.
     */
    fun getBool(document: Document, attributeValue: String): Boolean? {
        val elements: NodeList = document.getElementsByTagName("bool")
        val elementsLength: Int = elements.length
        for (i in 0 until elementsLength) {
            val node: Node = elements.item(i)
            if (node.nodeType == Node.ELEMENT_NODE) {
                val attributesLength: Int = node.attributes.length
                for (j in 0 until attributesLength) {
                    val nodeAttr: Node? = node.attributes.item(j)
                    if (nodeAttr == null) {
                        continue
                    } else {
                        if ((nodeAttr?.nodeName == "name") && (nodeAttr.nodeValue == attributeValue)) {
                            // The text is lowercased with the root locale and trimmed, so " TRUE "
                            // gives true. A value such as "1" gives null, and later duplicates are
                            // not consulted.
                            return when (node.textContent.toLowerCase(Locale.ROOT).trim()) {
                                "yes", "true" -> true
                                "no", "false" -> false
                                else -> null
                            }
                        }
                    }
                }
            }
        }
        return null
    }
}
