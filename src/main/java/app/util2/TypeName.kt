package app.util2

/** The simple name of the object's class. */
fun getTypeName(any: Any): String = any.javaClass.simpleName
