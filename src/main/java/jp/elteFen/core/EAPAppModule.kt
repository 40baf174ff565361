package jp.elteFen.core

/**
 * Base of the modules that the side menu lists.
 */
abstract class EAPAppModule
