package com.yk.yqgamesdk.source.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 把方法绑定为该名字 View 的点击事件，方法参数为被点击的 View。见 AnnotationUtils.autoInjectView。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickMethod {

	/** view 的资源 id 名 */
	String name();
}
