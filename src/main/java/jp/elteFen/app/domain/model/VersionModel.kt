package jp.elteFen.app.domain.model

/**
 * Bound into the version layout: app version, card id and the license text.
 */
data class VersionModel(val version: String, val id: String?, val license: String)
