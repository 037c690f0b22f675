/*
 * Fills a Koin module with the favorite feature's bindings. Each view model, use case, repository
 * and cache is built by constructor injection, where each get() resolves its type from the
 * container when the instance is created. Factories give a new instance per request. Singles keep
 * one shared instance, so the caches and stores hold state that every consumer sees. Three
 * definitions need a runtime value (coordinates, an id, a map), which the injecting caller must
 * pass as parameters.
 */
package app.resources6

import app.favorite.FavoriteLocationsStore
import app.favorite.PeykSmartLocationFavorites
import app.favorite.SmartLocationFavorites
import app.favorite3.AddFavoritePeykViewModel
import app.favorite3.FavoriteViewModel
import app.torvevik.TorveVikFeedbackViewModel
import app.torvevik.SendTorveVikFeedback
import app.map.api.BaseMap
import retrofit2.Retrofit
import favorite.map.MapContext
import favorite.regular.AddFavorite
import favorite.regular.AddRegularFavorite
import favorite.regular.ChangeFavorite
import favorite.regular.GetFavorites
import favorite.regular.GetRegularFavorites
import favorite.regular.RemoveFavorite
import favorite.regular.RemoveRegularFavorite
import favorite.regular.UpdateFavorites
import favorite.remove.DeleteFavoriteViewModel
import updatefavorite.UpdateFavoriteViewModel
import favorite3.PeykFavoriteApi
import favorite3.PeykFavoriteRepository
import favorite3.RemotePeykFavoriteRepository
import favorite4.AddFavoriteUseCase
import favorite4.DeletePeykFavoriteUseCaseImpl
import favorite4.FavoriteListUseCase
import app.favorite4.RemoveFavoriteUseCase
import favorite4.RemoveFavorite as RemoveFavoriteUseCaseImpl
import favorite4.FavoriteUseCase
import favorite4.GetFavoritesUseCaseImpl
import favorite4.GetInMemoryFavorites
import favorite5.AddFavoriteViewModel
import datastore.FavoritesSource
import memory.InMemoryFavoritesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import peyk.favorite.usecase.AddPeykFavorite
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import peyk.favorite.usecase.DeletePeykFavoriteUseCase
import peyk.favorite.usecase.EditPeykFavorite
import peyk.favorite.usecase.EditPeykFavoriteUseCase
import peyk.favorite.usecase.GetPeykFavoriteList
import peyk.favorite.usecase.GetPeykFavoriteListUseCase
import peyk.favorite.usecase.PeykUpdateFavorites
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.favorite.usecase.peyk.PeykFavoritesCache
import taxi.tap30.passenger.feature.favorite.usecase.regular.FavoriteCache

// Registers the favorite feature's view models, use cases, repositories and caches.
object FavoriteModuleDefinition : (Module) -> Unit {
    /**
     * Koin resolves the get() calls only when an instance is requested, so the order of these
     * registrations does not affect resolution.
     */
    override fun invoke(module: Module) {
        // The caller must pass a Coordinates value as the first injection parameter. The three
        // remaining dependencies come from the container.
        module.viewModel { (coordinates: Coordinates) ->
            TorveVikFeedbackViewModel(coordinates, get(), get(), get())
        }
        module.viewModel {
            FavoriteViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // androidApplication() works only if Koin was started with an Android context; otherwise
        // resolving this factory fails.
        module.factory { SendTorveVikFeedback(androidApplication()) }
        // Registered under the interface type, so consumers must request FavoriteLocationsStore
        // rather than the concrete class. One instance is shared for the container's lifetime.
        module.single<FavoriteLocationsStore> { PeykSmartLocationFavorites() }
        module.factory<AddPeykFavoriteUseCase> { AddPeykFavorite(get(), get(), get()) }
        module.factory<EditPeykFavoriteUseCase> { EditPeykFavorite(get(), get(), get()) }
        module.factory<GetPeykFavoriteListUseCase> { GetPeykFavoriteList(get(), get(), get(), get()) }
        module.factory { PeykUpdateFavorites(get(), get()) }
        module.factory<DeletePeykFavoriteUseCase> { DeletePeykFavoriteUseCaseImpl(get(), get(), get()) }
        // One shared cache instance, so every Peyk favorite use case that injects it sees the same
        // cached state.
        module.single { PeykFavoritesCache(get()) }
        module.single<FavoritesSource> { SmartLocationFavorites() }
        module.factory<InMemoryFavoritesProvider> { GetInMemoryFavorites(get(), get(), get()) }
        // Koin keys bindings by class without generic arguments, so this occupies the
        // FavoriteListUseCase slot for any type argument. A second FavoriteListUseCase binding
        // would clash.
        module.factory<FavoriteListUseCase<Favorite>> { GetFavoritesUseCaseImpl(get(), get(), get()) }
        module.single<PeykFavoriteRepository> { RemotePeykFavoriteRepository(get()) }
        // Each resolution asks the registered Retrofit instance for a new PeykFavoriteApi.
        module.factory { get<Retrofit>().create(PeykFavoriteApi::class.java) }
        module.factory<GetFavorites> { GetRegularFavorites(get(), get(), get(), get()) }
        module.factory { UpdateFavorites(get(), get()) }
        module.factory<RemoveFavorite> { RemoveRegularFavorite(get(), get(), get()) }
        // As with the list use case, the Int type argument is not part of the binding key.
        module.factory<RemoveFavoriteUseCase<Int>> { RemoveFavoriteUseCaseImpl(get(), get(), get()) }
        module.factory<FavoriteUseCase<Favorite>> { AddFavoriteUseCase(get(), get()) }
        module.factory<AddFavorite> { AddRegularFavorite(get(), get(), get()) }
        module.factory { ChangeFavorite(get(), get()) }
        // Single, so the regular favorite use cases that depend on FavoriteCache share one
        // instance.
        module.single { FavoriteCache(get()) }
        // The favorite id must be supplied as an injection parameter when this view model is
        // obtained.
        module.viewModel { (id: Int) ->
            DeleteFavoriteViewModel(id, get(), get(), get())
        }
        module.viewModel { AddFavoriteViewModel(get(), get(), get(), get(), get()) }
        module.viewModel { UpdateFavoriteViewModel(get(), get(), get()) }
        module.viewModel { AddFavoritePeykViewModel(get(), get(), get()) }
        // Each request builds a new MapContext around the BaseMap passed by the caller, so no map
        // is shared through the container.
        module.factory { (map: BaseMap) -> MapContext(map) }
    }
}
