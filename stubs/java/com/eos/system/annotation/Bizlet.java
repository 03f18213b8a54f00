/*
 * Stand-in for Primeton EOS (the host, not available here): marks a method that EOS logic flows may call.
 */
package com.eos.system.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Bizlet {
}
