package jp.elteFen.googlefirebaseanalytics

/**
 * One analytics event: what was done (action) where (category), and on what (label).
 */
data class GAEvent(
    val category: String,
    val action: String,
    val label: String? = null
)
