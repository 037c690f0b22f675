/*
 * A member-less marker kept at runtime for reflective lookup, allowed only on methods and other
 * annotation types, not on constructors.
 */
package app.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodMarker {}
