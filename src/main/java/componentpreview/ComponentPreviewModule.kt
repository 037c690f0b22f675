package componentpreview

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.ComponentsViewModel

/** The component preview catalogue (debug tools). */
fun getComponentPreviewModule(): Module = module {
    viewModel { ComponentsViewModel() }
}
