package app.phone;

/**
 * Nothing is annotated for nullability, so callers should not assume the number is non-null.
 */
public interface PhoneNumberAccessor {
    String getNumber_c4wU2rI();
    void setNumber_fjjkdoU(String number);
}
