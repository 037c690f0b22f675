/*
 * Registers the security-check bindings in a Koin module: one view model and five factories for
 * the checks that can feed it.
 */
package app.di3

import app.usecase.IsDeviceCompromised
import app.usecase.IsReleaseMode
import app.usecase.IsRunOnEmulator
import app.usecase.IsRunOnRootDevice
import app.usecase.IsTampered
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ride.safety.SecurityCheckViewModel

@Suppress("ClassName")
object ModuleDeclaration : Lambda<Unit>(1), Function1<@ParameterName(name = "\$this\$module") Module, Unit> {
    override fun invoke(`$this$module`: Module) {
        // The view model's single dependency is resolved by the type its constructor expects.
        `$this$module`.viewModel { SecurityCheckViewModel(get()) }
        `$this$module`.factory { IsTampered(androidContext()) }
        `$this$module`.factory { IsReleaseMode() }
        // Each factory makes a fresh instance per request, and the four get() calls are each
        // resolved by the matching constructor parameter type.
        `$this$module`.factory { IsDeviceCompromised(get(), get(), get(), get()) }
        `$this$module`.factory { IsRunOnEmulator() }
        `$this$module`.factory { IsRunOnRootDevice() }
    }
}
