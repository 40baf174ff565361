/*
 * Singleton-scoped Dagger component over ApiModule; its one method fills ApiServiceFactory's
 * injected fields.
 */
package jp.elteFen.api.di.kotlin

import dagger.Component
import javax.inject.Singleton
import jp.elteFen.api.repository.kotlin.ApiServiceFactory

@Singleton
@Component(modules = [ApiModule::class])
interface ApiComponent {
    fun inject(factory: ApiServiceFactory)
}
