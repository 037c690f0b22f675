package app.di5

import app.session.SaveFcmToken
import org.koin.core.scope.Scope

object WalletRepositoryFactory : Function2<Scope, fp.a_2, SaveFcmToken> {
    override fun invoke(scope: Scope, params: fp.a_2): SaveFcmToken {
        // Two scope lookups, each matched to a constructor parameter by its type.
        return  SaveFcmToken(scope.get(), scope.get())
    }
}
