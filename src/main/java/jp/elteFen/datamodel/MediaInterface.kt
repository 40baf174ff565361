package jp.elteFen.datamodel

/**
 * A model that carries images or videos.
 */
interface MediaInterface {
    val media: List<Media>
}
