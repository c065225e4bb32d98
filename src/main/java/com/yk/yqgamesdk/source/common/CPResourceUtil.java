/*
 * Looks up Android resource ids by name at runtime instead of through compiled R constants. Each
 * typed getter asks Resources.getIdentifier in the context's own package, and logs an error and
 * returns 0 when the name is unknown. Styleable entries exist only as fields of the generated R
 * class, so they go through reflectResourceId, which reads R's nested classes by reflection. The
 * one-argument overloads resolve against MyApplication.msCurrent, so that field must be set before
 * they are called.
 */
package com.yk.yqgamesdk.source.common;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 资源文件加载类 采用反射的方式获取资源
 */
public class CPResourceUtil {

	/**
	 * An unknown name yields 0, which is not a valid resource id, so callers must check for it
	 * before inflating or setting a layout.
	 */
	public static int getLayoutId(Context mContext, String name) {
		// A bare name such as "main" is searched under the given type in this context's package. A
		// fully qualified "pkg:type/name" string would override both the type and the package.
		int id = mContext.getResources().getIdentifier(name, "layout", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for layout 'name=" + name + "'");

		}
		return id;
	}

	public static int getStringId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for string 'name=" + name + "'");

		}
		return id;
	}

	/**
	 * Same lookup and 0-on-miss rule as getLayoutId, for drawables.
	 */
	public static int getDrawableId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for drawable 'name=" + name + "'");

		}
		return id;
	}

	public static int getStyleId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "style", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for style 'name=" + name + "'");

		}
		return id;
	}

	public static int getId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for id 'name=" + name + "'");

		}
		return id;
	}

	public static int getColorId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "color", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for color 'name=" + name + "'");

		}
		return id;
	}

	/**
	 * Returns the id of a string-array, integer-array or typed array resource, or 0 when the name
	 * is unknown.
	 */
	public static int getArrayId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "array", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for array 'name=" + name + "'");

		}
		return id;
	}

	public static int getAnimId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "anim", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for anim 'name=" + name + "'");

		}
		return id;
	}

	public static int getDimenId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "dimen", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for dimen 'name=" + name + "'");

		}
		return id;
	}
	
	/**
	 * Resolves a custom attribute id, for example one declared in attrs.xml. As with the other
	 * getters, a miss returns 0.
	 */
	public static int getAttrId(Context mContext, String name) {
		int id = mContext.getResources().getIdentifier(name, "attr", mContext.getPackageName());
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for attr 'name=" + name + "'");

		}
		return id;
	}
	
	/**
	 * Reads an int field of R.styleable, such as "MyView_title", which is the attribute's index
	 * inside its styleable array. A missing field comes back as null and is reported as 0.
	 */
	public static int getStyleableId(Context mContext, String name) {
		Object value = reflectResourceId(mContext, name, "styleable");
		// The name must denote an int field; passing the array name instead makes this cast throw
		// ClassCastException.
		int id = value == null ? 0 : (Integer) value;
		if (0 == id) {
			Log.e("CPResourceUtil"," No resource identifier found for styleable 'name=" + name + "'");

		}
		return id;
	}
	
	/**
	 * Returns the attribute array of a styleable, such as "MyView", as used by
	 * obtainStyledAttributes. A missing name gives null, so callers test for null rather than 0.
	 */
	public static int[] getStyleableIdArray(Context mContext, String name) {
		int[] ids = (int[]) reflectResourceId(mContext, name, "styleable");
		if (null == ids) {
			Log.e("CPResourceUtil"," No resource identifier found for styleable 'name=" + name + "'");
		}
		return ids;
	}

	/**
	 * The overloads below use MyApplication.msCurrent as the Context. If it is null, the first
	 * getResources call throws NullPointerException.
	 */
	public static int getLayoutId(String name) {
		return CPResourceUtil.getLayoutId(MyApplication.msCurrent, name);
	}
	
	public static int getStringId(String name) {
		return CPResourceUtil.getStringId(MyApplication.msCurrent, name);
	}

	public static int getDrawableId(String name) {
		return CPResourceUtil.getDrawableId(MyApplication.msCurrent, name);
	}
	
	public static int getStyleId(String name) {
		return CPResourceUtil.getStyleId(MyApplication.msCurrent, name);
	}
	
	public static int getId(String name) {
		return CPResourceUtil.getId(MyApplication.msCurrent, name);
	}
	
	public static int getColorId(String name) {
		return CPResourceUtil.getColorId(MyApplication.msCurrent, name);
	}
	
	public static int getArrayId(String name) {
		return CPResourceUtil.getArrayId(MyApplication.msCurrent, name);
	}
	
	public static int getAnimId(String name) {
		return CPResourceUtil.getAnimId(MyApplication.msCurrent, name);
	}
	
	public static int getDimenId(String name) {
		return CPResourceUtil.getDimenId(MyApplication.msCurrent, name);
	}
	
    public static int getStyleableId(String name) {
		return CPResourceUtil.getStyleableId(MyApplication.msCurrent, name);
	}


    /**
     * 注入资源
     *
     * @param context Activity 对象
     * @param name    资 源名称 eg: R.layout.main 设置为 main
     * @param type    eg: R.layout 设置为 layout
     * @return 字段值，找不到时为 null
     */
    private static Object reflectResourceId(Context context, String name, String type) {
        // The R class is located from the runtime package name, so it is only found when that name
        // matches the package R was generated in.
        String className = context.getPackageName() + ".R";
        try {
            Class<?> rClass = Class.forName(className);
            // getClasses lists R's public nested classes, such as layout and styleable. Only the
            // one whose simple name equals type is scanned field by field.
            for (Class<?> clazz : rClass.getClasses()) {
                String typeName = clazz.getSimpleName();
                if (typeName.equals(type)) {
                    for (Field myField : clazz.getFields()) {
                        String fieldName = myField.getName();
                        if (fieldName.equals(name)) {
                            System.out.println(fieldName);
                            // Static fields are read with a null receiver. The result is an
                            // Integer for index fields and an int[] for styleable arrays.
                            return myField.get(null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or blocked access, is printed and
            // falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }
}
