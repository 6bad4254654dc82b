package com.obmemex.java.serialization.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Leaves a field out of Serializer's JSON: out of what is written when ignoreSerialize, out of
 * what is read or copied back when ignoreDeserialize. A bare @JsonIgnore does both.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonIgnore {
	boolean ignoreSerialize() default true;

	boolean ignoreDeserialize() default true;
}
