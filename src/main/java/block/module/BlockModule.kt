/*
 * Registers the block feature's Koin bindings: the API and remote repository are rebuilt on each
 * lookup, while the state store, use case and state holder are singletons, so the view model and
 * state holder share one store.
 */
package block.module

import app.block.BlockRepository
import app.block.RemoteBlockRepository
import app.block.api.BlockApi
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.phone.PhoneNumberAccessor
import block.BlockStateStore
import block.DefaultBlockStateStore
import block.presentation.BlockViewModel
import block.usecase.BlockStateHolder
import block.usecase.BlockUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

fun blockModule() = module {

    // Resolves Retrofit from the Koin graph; the lookup fails if none is bound.
    factory { get<Retrofit>().create(BlockApi::class.java) }

    factory<BlockRepository> { RemoteBlockRepository(get()) }

    single<BlockStateStore> { DefaultBlockStateStore() }

    single { BlockUseCase(get<PhoneNumberAccessor>()) }

    single { BlockStateHolder(get<BlockStateStore>(), get<BlockRepository>()) }

    // Receives a fresh repository from the factory, not the instance the state holder keeps.
    viewModel {
        BlockViewModel(
            blockCallCenterUseCase = get<BlockUseCase>(),
            blockRepository = get<BlockRepository>(),
            errorParser = get<DefaultErrorParser>(),
            blockDataStore = get<BlockStateStore>(),
            blockStateUseCase = get<BlockStateHolder>(),
            coroutineDispatcherProvider = get<CoroutineDispatcherProvider>()
        )
    }
}
