/*
 * A function object that calls addSeparators with its default comma, serving as priceFilter's
 * default grouping.
 */
package app.text

internal object ThousandSeparatorFunction : (String) -> String {

    override fun invoke(text: String): String {
        return addSeparators(text)
    }
}
