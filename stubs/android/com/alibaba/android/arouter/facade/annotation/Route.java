// Stand-in for com.alibaba:arouter-annotation. The served ARouter runtime cannot start under
// Robolectric (its route scan reads the APK's dex files), so the routes are listed by hand in
// core.Warehouse from these annotations.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a page (activity, fragment) or provider reachable by a route path. */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Route {

    /** Path of the route, "/group/name". */
    String path();

    /** Group of the route; by default the first path segment. */
    String group() default "";

    /** Name of the route. */
    String name() default "";

    /** Extra flags of the route. */
    int extras() default Integer.MIN_VALUE;

    /** Priority of the route. */
    int priority() default -1;
}
