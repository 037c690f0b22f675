/*
 * Registers through the repository in one suspending call that takes no arguments and returns
 * nothing.
 */
package tara.wallet2

class RegisterBralaVexUseCase(
    private val bralaVexRepository: RideRepository
) {

    suspend fun execute() {
        bralaVexRepository.register()
    }
}
