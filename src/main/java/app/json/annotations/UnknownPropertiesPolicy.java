/*
 * A runtime-retained, type-level annotation holding three settings for reflective readers: a flag
 * that defaults to false and two string arrays that default to empty.
 */
package app.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UnknownPropertiesPolicy {

    boolean asExtraForUnknownProperties() default false;
    String[] unknownPropertiesBlacklist() default {};
    String[] unknownPropertiesWhitelist() default {};

}
