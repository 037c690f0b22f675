package text;

/**
 * Each operation takes the locale explicitly, because case mapping differs between locales.
 */
public interface StringCaseConverter {
    String capitalize(String string, i2.g_2 locale);

    String decapitalize(String string, i2.g_2 locale);

    String toLowerCase(String string, i2.g_2 locale);

    String toUpperCase(String string, i2.g_2 locale);
}
