/*
 * Reads and changes the current locale, passed as a string.
 */
package passenger.api;

public interface LocaleStore {
    void changeLocale(String locale);

    String getLocale();
}
