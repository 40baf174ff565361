package jp.elteFen.core.data

/**
 * Marker for the app's data models (API bodies and the values kept in preferences).
 */
interface DataModel
