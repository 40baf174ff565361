package jp.elteFen.googlefirebaseanalytics

/**
 * One analytics event: what was done (action) where (category), on what (label), and how much
 * (value).
 */
data class GAEvent(
    val category: String,
    val action: String,
    val label: String? = null,
    val value: Long? = null
)
