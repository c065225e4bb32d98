/*
 * Binds views to annotated members by reflection. A public entry point picks the root view and the
 * Context used to resolve names. inject then walks the target's class chain, fills each
 * @ViewInject field and attaches a listener for each @ClickMethod method. Names become ids through
 * CPResourceUtil.getId. An id of 0 or an absent view leaves the member unbound, while a field of
 * the wrong type throws. Injection only works after the root has been inflated.
 */
package com.yk.yqgamesdk.source.util.annotation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.yk.yqgamesdk.source.common.CPResourceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 注解注入：按 @ViewInject(name) 给字段赋值，按 @ClickMethod(name) 绑定点击事件。
 * 名字通过 CPResourceUtil.getId 转成 id，再在根 View 中查找。
 */
public class AnnotationUtils {

	private static final String TAG = "AnnotationUtils";

	/**
	 * 注入 Activity（在它的 content view 中查找）。setContentView 之后调用。
	 */
	public static void autoInjectView(Object target) {
		// The cast throws ClassCastException for a non-Activity target; the decor view is
		// searched, so the content view must already be set.
		Activity activity = (Activity) target;
		inject(target, activity, activity.getWindow().getDecorView());
	}

	/**
	 * 注入任意对象（Dialog、Fragment 等），在 root 中查找 View，资源按 root.getContext() 查找。
	 */
	public static void autoInjectView(Object target, View root) {
		if (target == null || root == null) {
			Log.e(TAG, "autoInjectView: target or root is null (" + target + ")");
			return;
		}
		inject(target, root.getContext(), root);
	}

	private static void inject(Object target, Context context, View root) {
		// Annotations sit on the concrete screens and their own bases; framework classes carry
		// none, so the walk stops there.
		for (Class<?> clazz = target.getClass(); clazz != null && !isFrameworkClass(clazz); clazz = clazz.getSuperclass()) {
			// getDeclaredFields returns only this class's own fields, private ones included, which
			// is why every superclass is visited in turn.
			for (Field field : clazz.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject != null) {
					injectField(target, field, findView(context, root, viewInject.name()));
				}
			}
			for (Method method : clazz.getDeclaredMethods()) {
				ClickMethod clickMethod = method.getAnnotation(ClickMethod.class);
				if (clickMethod != null) {
					// The name goes along separately so a failed lookup can be logged with the
					// view name the method asked for.
					bindClick(target, method, findView(context, root, clickMethod.name()), clickMethod.name());
				}
			}
		}
	}

	private static boolean isFrameworkClass(Class<?> clazz) {
		String name = clazz.getName();
		return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
	}

	/**
	 * 找不到资源名或 View 时返回 null
	 */
	private static View findView(Context context, View root, String name) {
		int id = CPResourceUtil.getId(context, name);
		// An id of 0 means the name did not resolve; that case returns null without a log line of
		// its own here.
		if (id == 0) {
			return null;
		}
		View view = root.findViewById(id);
		if (view == null) {
			Log.e(TAG, "no view '" + name + "' in " + root);
		}
		return view;
	}

	/**
	 * View 为 null 时字段保持原值（null）。类型不符说明布局写错了，直接抛出。
	 */
	private static void injectField(Object target, Field field, View view) {
		if (view == null) {
			return;
		}
		// isInstance lets a field declared as a supertype, such as View or TextView, take any
		// subclass the layout inflates.
		if (!field.getType().isInstance(view)) {
			throw new IllegalStateException("@ViewInject " + field.getDeclaringClass().getSimpleName() + "." + field.getName()
					+ " is " + field.getType().getName() + " but the layout has " + view.getClass().getName());
		}
		try {
			field.setAccessible(true);
			field.set(target, view);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 点击时反射调用方法，参数是被点击的 View 本身
	 */
	private static void bindClick(final Object target, final Method method, View view, String name) {
		if (view == null) {
			Log.e(TAG, "@ClickMethod " + method.getName() + ": no view '" + name + "'");
			return;
		}
		method.setAccessible(true);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The handler must take one parameter that accepts the clicked View; any other
					// signature makes invoke throw IllegalArgumentException, which leaves onClick
					// uncaught.
					method.invoke(target, v);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper so the handler's own unchecked exception or
					// Error surfaces unchanged; a checked cause is wrapped once in
					// RuntimeException.
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error) {
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
