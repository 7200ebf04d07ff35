// Stands in for RxHttp's rxhttp.wrapper.annotation.Parser (not served): marks a custom Parser class; the RxHttp
// entry class in this folder carries the asXxx methods its annotation processor would have generated.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
