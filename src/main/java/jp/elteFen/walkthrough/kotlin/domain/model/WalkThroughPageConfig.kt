/*
 * Defines what every page config must supply: its page data and a fragment factory.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import androidx.fragment.app.Fragment

interface WalkThroughPageConfig {
    val page: Page
    /**
     * Implementations return a new fragment each call.
     */
    fun create(): Fragment
}
