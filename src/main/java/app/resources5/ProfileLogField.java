/*
 * Three profile fields, each holding a fixed snake_case key that getLogStringProperty returns
 * unchanged.
 */
package app.resources5;

public enum ProfileLogField {
  FIRST_NAME("first_name"),
  LAST_NAME("last_name"),
  EMAIL("email");

  ProfileLogField(String logStringProperty) {
    this.logStringProperty = logStringProperty;
  }

  private final String logStringProperty;

  public final String getLogStringProperty() {
    return logStringProperty;
  }
}
