package jp.elteFen.walkthrough.kotlin.domain.model

/**
 * The pages of the walkthrough, in the order they are shown.
 */
interface WalkThroughSettingInterface {
    val pageConfigList: List<WalkThroughPageConfig>
}
