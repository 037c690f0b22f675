/*
 * Declares four locale-aware case operations on strings: capitalize, decapitalize, and full lower-
 * and upper-case conversion.
 */
package text;

import java.util.Locale;

public interface StringCaseConverter {
    String capitalize(String string, Locale locale);

    String decapitalize(String string, Locale locale);

    String toLowerCase(String string, Locale locale);

    String toUpperCase(String string, Locale locale);
}
