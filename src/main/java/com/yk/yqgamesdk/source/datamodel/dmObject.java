/*
 * Base data object that fills its own fields from a JSON object by reflection. Read walks from the
 * runtime class up through each superclass and matches every declared field to the JSON key of the
 * same name, so subclass fields are set before inherited ones such as id and class_type. Each
 * value is read as text and converted by the field's type: strings are kept, primitives go through
 * StringUtils, and nested objects and annotated arrays go through dmFactory, which calls Read on
 * the new objects. After every level is set, onReadFinish lets subclasses derive extra state, and
 * in debug mode mismatched names are printed.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.common.ApplicationConfig;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class dmObject {

    protected int id = 0;
    /**
     * Starts from the runtime class, so a dmLevelup carries "Levelup", the same string dmFactory
     * turns back into the class; a class_type key in the JSON overwrites it during Read.
     */
    protected String class_type = getClassType(this.getClass());

    // 去掉类名的"dm"前缀作为数据类型
    public static String getClassType(Class clazz) {
        // Names of two characters or fewer are returned unchanged; otherwise the first two
        // characters are dropped, whatever they are.
        String class_type = clazz.getSimpleName();

        if (class_type.length() > 2) {
            class_type = class_type.substring(2);
        }

        return class_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public void Read(JSONObject json_obj) {
        //递归Class父类的数据赋值
        Class<?> class_t = this.getClass();

        while (!class_t.equals(Object.class)) {
            Read(this, class_t, json_obj);
            class_t = class_t.getSuperclass();
        }

        // onReadFinish runs only after the fields of every level are set, so overrides can rely on
        // them; the debug report comes last.
        onReadFinish(json_obj);

        if (ApplicationConfig.IsDebugMode)
            printInvalidVar(json_obj);
    }

    /**
     * Only the fields declared directly on clazz are considered. A key that is missing or holds
     * "null" leaves the field's current value, such as its initialiser, in place.
     */
    public static void Read(Object receiver, Class<?> clazz,
                            JSONObject json_obj) {
        if (null != receiver && null != json_obj) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field op_field : fields) {
                // 获取要读取域的值
                Object varValueObj = getVariableValue(op_field, json_obj);

                if (null != varValueObj) {
                    // Access is opened just for the write and then restored to its previous flag,
                    // so non-public fields can be set. A type mismatch is printed and that field
                    // is skipped.
                    boolean accessFlag = op_field.isAccessible();
                    op_field.setAccessible(true);
                    try {
                        op_field.set(receiver, varValueObj);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    op_field.setAccessible(accessFlag);
                }
            }
        }
    }

    /**
     * Returns the converted value for the field, or null to mean that the field should be left as
     * it is.
     */
    static Object getVariableValue(Field field, JSONObject json_obj) {
        Object value = null;

        if (null != field && null != json_obj) {
            String vtString = null;
            Type varType = field.getType();
            String varName = field.getName();

            try {
                vtString = json_obj.getString(varName);
                value = vtString;
            } catch (JSONException e) {
                // JSON中没有该字段
            }

            // Missing keys and the literal text "null" both end here, so JSON cannot set a field
            // to null.
            if (null == value || vtString.equals("null")) {
                value = null;
            } else if (String.class == varType) {
                // 已经赋值了，这里就什么都不做
            } else if (int.class == varType) {
                // The most negative values are the defaults handed to the parsers. Whatever they
                // return is written to the field.
                value = StringUtils.String2Int(vtString, Integer.MIN_VALUE);
            } else if (float.class == varType) {
                value = StringUtils.String2Float(vtString, -Float.MAX_VALUE);
            } else if (double.class == varType) {
                value = StringUtils.String2Double(vtString, -Double.MAX_VALUE);
            } else if (boolean.class == varType) {
                value = StringUtils.String2Boolean(vtString);
            } else {
                try {
                    // Any other field type is re-parsed from its text to tell objects from arrays.
                    Object obj = new JSONTokener(vtString).nextValue();

                    if (obj instanceof JSONObject) {
                        // The nested object's class is the field's declared type, not its
                        // class_type key, so a dmUsr field yields a dmUsr.
                        return dmFactory.InstanceObjFromJsonObject(
                                (Class<?>) varType, (JSONObject) obj);
                    } else if (obj instanceof JSONArray) {
                        // Arrays are read only into fields that carry @ClassType, which names the
                        // element class. Without it, and for scalar text, the field stays
                        // unchanged.
                        if (field.isAnnotationPresent(ClassType.class)) {
                            ClassType classTypeAnnotation = field
                                    .getAnnotation(ClassType.class);
                            Class<?> obj_class = classTypeAnnotation.clazz();

                            // Only a field declared exactly as java.util.LinkedList gets a
                            // LinkedList. Any other declared type, such as ArrayList, gets an
                            // ArrayList, so the field must be able to hold one.
                            if (varType.toString().equals(
                                    "class java.util.LinkedList")) {
                                return dmFactory.InstanceObjFromJsonLinkedList(
                                        obj_class, (JSONArray) obj);
                            } else {
                                return dmFactory.InstanceObjFromJsonArray(
                                        obj_class, (JSONArray) obj);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                value = null;
            }
        } else {
            value = null;
        }

        return value;
    }

    /*
     * 所有的对象读取完JSON的数据之后，会调用这个函数，继承类可以在这个函数中自己处理
     */
    public void onReadFinish(JSONObject json_obj) {
    }

    /*
        把对象转换成JSON字符串
     */
    public String toJSONString() {
        // Serialises with fastjson in pretty-printed form.
        return com.alibaba.fastjson.JSONObject.toJSONString(this, true);
    }

    /*
     * 打印非法的数据，便于服务器检查数据 是否和客户端的有区别
     */

    private void printInvalidVar(JSONObject json_obj) {
        String class_type = null;
        try {
            // The report needs a class_type key in the JSON; without it, the trace is printed and
            // the report is skipped.
            class_type = json_obj.getString("class_type");
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        HashSet<String> json_keys = new HashSet<String>();
        String jsonKey = null;

        Iterator<?> iter = json_obj.keys();
        while (iter.hasNext()) {
            jsonKey = iter.next().toString();
            json_keys.add(jsonKey);
        }

        HashSet<String> class_vars = new HashSet<String>();
        String varName = null;

        // Field names are gathered across the whole class chain, including id and class_type from
        // this class.
        Class<?> class_t = this.getClass();
        while (!class_t.equals(Object.class)) {
            Field[] fields = class_t.getDeclaredFields();
            for (Field op_field : fields) {
                varName = op_field.getName();
                class_vars.add(varName);
            }

            class_t = class_t.getSuperclass();
        }

        // Reports both directions: first the fields with no JSON key, then the JSON keys with no
        // field.
        for (String cls_key : class_vars) {
            if (!json_keys.contains(cls_key)) {
                String msg = "class<" + class_type + ">====>>JSON中不存在====>>var<"
                        + cls_key + ">";
                System.out.println(msg);
            }
        }

        for (String js_key : json_keys) {
            if (!class_vars.contains(js_key)) {
                String msg = "class<" + class_type + ">====>>Class中不存在====>>var<"
                        + js_key + ">";
                System.out.println(msg);
            }
        }
    }
}
