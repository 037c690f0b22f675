package person.info

/** Replaces the picked sender or receiver (a contact or a favourite). */
interface UpdateCachedPersonInfoUseCase {
    fun execute(info: PersonInfoSource)
}
