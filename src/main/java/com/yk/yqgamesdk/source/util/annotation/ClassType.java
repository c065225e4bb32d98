/*
 * Runtime field annotation whose clazz value names the element type that a List field holds.
 */
package com.yk.yqgamesdk.source.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定 List 字段的元素类型，dmObject.Read 用它从 JSON 数组创建元素。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ClassType {

	Class<?> clazz();
}
