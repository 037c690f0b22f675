package text

/** The text without any whitespace. */
fun String.removeSpace(): String = replace("""\s""".toRegex(), "")
