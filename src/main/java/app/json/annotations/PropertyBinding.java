/*
 * A runtime-retained annotation for methods or annotation types that carries one BindingType for
 * reflective readers. Leaving value unset yields BINDING.
 */
package app.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyBinding {
    BindingType value() default BindingType.BINDING;
}
