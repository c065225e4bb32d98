package com.yk.yqgamesdk.source.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 按资源名注入 View，见 AnnotationUtils.autoInjectView。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {

	/** view 的资源 id 名 */
	String name();
}
