package app.di5

import app.session.SaveProfile
import org.koin.core.scope.Scope

object NotificationStoreFactory : Function2<Scope, fp.a_2, SaveProfile> {
    override fun invoke(scope: Scope, params: fp.a_2): SaveProfile {
        // Its one argument is resolved from the scope by the constructor's parameter type.
        return SaveProfile(scope.get())
    }
}
