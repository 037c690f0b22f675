package app.di5

import app.store.ClockImpl
import org.koin.core.scope.Scope

object ClockFactory : Function2<Scope, fp.a_2, ClockImpl> {
    override fun invoke(scope: Scope, params: fp.a_2): ClockImpl {
        // Built without scope lookups, and each call yields a separate ClockImpl.
        return ClockImpl()
    }
}
