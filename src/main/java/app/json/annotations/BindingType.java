/*
 * These are the two modes a PropertyBinding annotation can carry; BINDING is used when none is
 * given.
 */
package app.json.annotations;

public enum BindingType {
    BINDING,
    KEY_VALUE
}
