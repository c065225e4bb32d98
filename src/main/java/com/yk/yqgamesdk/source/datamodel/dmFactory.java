/*
 * Builds dmObject instances by reflection and fills them from org.json data. A class is chosen
 * either from a class_type string, which is prefixed with "dm" and resolved in this package, or
 * from an explicit Class. Every path creates the object through InstanceObject and then calls
 * dmObject.Read to fill its fields. The array and list builders call the single-object builders
 * once per element and drop elements that yield null. JSON and reflection errors are caught,
 * printed and turned into null or a shorter list.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.common.ApplicationConfig;
import com.yk.yqgamesdk.source.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dmFactory {

    /**
     * Resolves the class from the name and delegates to the Class overload, so "Levelup" loads
     * dmLevelup. An unknown name prints the trace and returns null. The cast to T is unchecked, so
     * if the caller expects another type the mismatch appears as a ClassCastException where the
     * result is used.
     */
    public static <T extends dmObject> T InstanceObject(String class_type) {
        dmObject obj_ret = null;

        try {
            // 类名由本包名、"dm"前缀和class_type拼接而成
            Class<?> class_t = Class.forName("com.yk.yqgamesdk.source.datamodel.dm" + class_type);
            obj_ret = InstanceObject(class_t);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }

        return (T) obj_ret;
    }

    /**
     * Creates the instance through the accessible no-argument constructor. An abstract class or an
     * inaccessible constructor prints the trace and gives null. The data classes here declare no
     * constructors, so they use the default one.
     */
    public static <T extends dmObject> T InstanceObject(Class<?> clazz) {
        try {
            return (T) clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Parses the text as one JSON object and lets its class_type key choose the class; malformed
     * text gives null.
     */
    public static
    <T extends dmObject> T InstanceObjFromJsonString(String jsonString) {
        dmObject obj_ret = null;

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            obj_ret = InstanceObjFromJsonObject(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (T) obj_ret;
    }

    /**
     * 通过一个JSONObject对象来生成实例对象
     *
     * @param jsonObj
     * @param <T>
     * @return
     */
    public static
    <T extends dmObject> T InstanceObjFromJsonObject(JSONObject jsonObj) {
        dmObject obj_ret = null;

        if (null != jsonObj) {
            try {
                // A JSON object without a class_type key gives null, and the trace is printed only
                // in debug mode.
                String class_type = jsonObj.getString("class_type");
                obj_ret = InstanceObjFromJsonObject(class_type,
                        jsonObj);
            } catch (JSONException e) {
                if (ApplicationConfig.IsDebugMode)
                    e.printStackTrace();
            }
        }
        return (T) obj_ret;
    }

    /**
     * 创建一个对象，并调用Read函数为此对象填充数据
     *
     * @param class_type
     * @param jsonObj
     * @param <T>
     * @return
     */
    public static <T extends dmObject> T InstanceObjFromJsonObject(
            String class_type, JSONObject jsonObj) {
        dmObject obj_ret = null;

        // The assignment inside the condition creates the object only after the name and JSON have
        // passed their checks. Read then fills it, including its inherited fields.
        if (!StringUtils.isNullString(class_type) && null != jsonObj
                && null != (obj_ret = InstanceObject(class_type))) {
            obj_ret.Read(jsonObj);
        } else {
            obj_ret = null;
        }

        return (T) obj_ret;
    }

    /**
     * Works like the name-based variant, but the class is given directly, so the JSON's own
     * class_type key plays no part in choosing the type; dmObject builds nested fields this way.
     */
    public static <T extends dmObject> T InstanceObjFromJsonObject(
            Class<?> clazz, JSONObject jsonObj) {
        dmObject obj_ret = null;

        if (null != clazz && null != jsonObj
                && null != (obj_ret = InstanceObject(clazz))) {
            obj_ret.Read(jsonObj);
        } else {
            obj_ret = null;
        }

        return (T) obj_ret;
    }

    /**
     * 调用InstanceObjFromJsonArray为一个ArrayList<T>填数
     *
     * @param jsonArrayString
     * @param <T>
     * @return
     */
    public static <T extends dmObject> ArrayList<T> InstanceObjFromJsonArrayString(
            String jsonArrayString) {
        JSONArray jsonArray = null;

        try {
            // Malformed text gives null; otherwise the element types come from each element's own
            // class_type key.
            jsonArray = new JSONArray(jsonArrayString);
            if (jsonArray instanceof JSONArray) {
                return InstanceObjFromJsonArray(jsonArray);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return null;
    }

    /**
     * 从给定的JSONArray中生成一个ArrayList 的列表
     *
     * @param jsonArray
     * @param <T>
     * @return
     */
    public static <T extends dmObject> ArrayList<T> InstanceObjFromJsonArray(
            JSONArray jsonArray) {
        T newObj = null;
        JSONObject json_obj = null;
        ArrayList<T> objArray = new ArrayList<T>();

        // Each element must be a JSON object that carries class_type, and elements that cannot be
        // built are skipped. For example, three elements where one lacks class_type give a list of
        // two. The array itself must be non-null.
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                json_obj = (JSONObject) jsonArray.get(i);
                if ((newObj = InstanceObjFromJsonObject(json_obj)) != null) {
                    objArray.add(newObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return objArray;
    }

    /**
     * 从给定的JSONArray中生成一个ArrayList 的列表
     *
     * @param jsonArray
     * @param <T>
     * @return
     */
    public static <T extends dmObject> ArrayList<T> InstanceObjFromJsonArray(
            Class<?> clazz, JSONArray jsonArray) {
        T newObj = null;
        JSONObject json_obj = null;
        ArrayList<T> objArray = null;

        // Returns null rather than an empty list when the class or array is null or the array is
        // empty; dmObject.Read then leaves the target field at its prior value.
        if (null != clazz && null != jsonArray
                && jsonArray.length() != 0
                && null != (objArray = new ArrayList<T>())) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    json_obj = (JSONObject) jsonArray.get(i);
                    if ((newObj = InstanceObjFromJsonObject(clazz, json_obj)) != null) {
                        objArray.add(newObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return objArray;
    }

    /**
     * Linked-list counterpart of InstanceObjFromJsonArray(JSONArray), with the same per-element
     * class_type lookup; an empty array gives an empty list.
     */
    public static <T extends dmObject> LinkedList<T> InstanceObjFromJsonLinkedList(
            JSONArray jsonArray) {
        T newObj = null;
        JSONObject json_obj = null;
        LinkedList<T> objArray = new LinkedList<T>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                json_obj = (JSONObject) jsonArray.get(i);
                if ((newObj = InstanceObjFromJsonObject(json_obj)) != null) {
                    objArray.add(newObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return objArray;
    }

    /**
     * Given-class linked-list builder used for fields declared as LinkedList. Unlike the ArrayList
     * variant, it returns an empty list for an empty array, and it expects a non-null array.
     */
    public static <T extends dmObject> LinkedList<T> InstanceObjFromJsonLinkedList(
            Class<?> clazz, JSONArray jsonArray) {
        T newObj = null;
        JSONObject json_obj = null;
        LinkedList<T> objArray = new LinkedList<T>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                json_obj = (JSONObject) jsonArray.get(i);
                if ((newObj = InstanceObjFromJsonObject(clazz, json_obj)) != null) {
                    objArray.add(newObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return objArray;
    }
}
