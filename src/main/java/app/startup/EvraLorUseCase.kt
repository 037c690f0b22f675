/*
 * Suspends until the repository's init() produces the startup settings, then returns them
 * unchanged.
 */
package app.startup

class EvraLorUseCase(
    private val evraLorRepository: EvraLorRepository
) {
    suspend operator fun invoke(): EvraLor = evraLorRepository.init()
}
