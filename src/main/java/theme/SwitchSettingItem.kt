/*
 * Boolean setting whose title is exposed only through Titled's getTitle.
 */
package theme

class SwitchSettingItem(
    private val title: String,
    val value: Boolean,
    val action: (Boolean) -> Unit
): Titled {
    override fun getTitle(): String = title
}
