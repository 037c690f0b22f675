/*
 * Builds a Koin module binding AppConstants to AuthConstants and a named integer.
 */
package unnamed

import app.plate.model.AuthConstants
import config.AppConstants
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun variantSpecificModule(): Module {
    return module {
        single<AppConstants> {
            AuthConstants()
        }

        // Retrieved by the "version-code" qualifier.
        single(named("version-code")) {
            1
        }
    }
}
