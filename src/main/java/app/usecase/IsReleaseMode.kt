package app.usecase

/**
 * Use case to check if build is release version or sandbox
 */
class IsReleaseMode {
    /**
     * Gates only the emulator check in IsDeviceCompromised; root and tamper checks ignore it.
     */
    operator fun invoke() = "" == "production"
}
