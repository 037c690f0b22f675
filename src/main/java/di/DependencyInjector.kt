package di

import org.koin.core.context.GlobalContext

object DependencyInjector {

    // Resolved from the started Koin container on first access.
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = lazy { GlobalContext.get().get<T>(clazz.kotlin, null, null) }
}
