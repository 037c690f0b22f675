package viewmodel

import app.util.DispatcherProviders.coroutineDispatcherProvider
import app.viewmodel.BaseStatefulViewModel
import theme.RouteItem

/** The component preview catalogue: one entry per previewable component, each opened by its route. */
class ComponentsViewModel : BaseStatefulViewModel<ComponentsViewModel.State>(State(), coroutineDispatcherProvider()) {
    data class State(
        val components: List<RouteItem> = listOf(
            RouteItem(title = "Color picker", route = "colorPicker"),
            RouteItem(title = "Drop down", route = "dropDown"),
            RouteItem(title = "Switch", route = "switch"),
        ),
    )
}
