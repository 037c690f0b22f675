package torvavex

import org.koin.core.module.Module
import org.koin.dsl.module

/** One pause state shared by the TorvaVex screen and the parts that pause it. */
fun torvaVexModule(): Module = module {
    single<TorvaVexPausable> { TorvaVexPauseStore() }
}
