/*
 * Reports the device as compromised when it is an emulator in release mode, rooted, or tampered.
 */
package app.usecase

class IsDeviceCompromised(
    private val isRunOnEmulatorUseCase: IsRunOnEmulator,
    private val isRunOnRootDeviceUseCase: IsRunOnRootDevice,
    private val isTamperedUseCase: IsTampered,
    private val isReleaseModeUseCase: IsReleaseMode
) {
    operator fun invoke(): Boolean {
        // Because && binds tighter than ||, this reads (emulator && release) || root || tampered,
        // and evaluation stops at the first true branch.
        return isRunOnEmulatorUseCase() && isReleaseModeUseCase() || isRunOnRootDeviceUseCase() || isTamperedUseCase()
    }
}
