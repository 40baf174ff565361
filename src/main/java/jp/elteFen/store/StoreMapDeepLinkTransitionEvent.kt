package jp.elteFen.store

/**
 * Posted on RxEventBus for every store deep link, so an open store screen can follow it.
 */
class StoreMapDeepLinkTransitionEvent
