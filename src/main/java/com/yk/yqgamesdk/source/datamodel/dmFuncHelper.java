/*
 * Static helpers for the data model: lookup in lists by id or position, merging objects into a
 * list, pulling string arrays out of JSON text, and turning each object-valued key of a JSON
 * object into a typed cell. The index helpers share isInvalidIndex, so a null list or a bad index
 * gives null instead of an exception. readCell builds its cells through dmFactory with an explicit
 * class.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dmFuncHelper {

    /**
     * Linear scan that returns the first element whose id matches. A null list or the invalid-id
     * constant returns null without scanning.
     */
    public static
    <T extends dmObject> T findObjById(List<T> dataList, int id) {
        if (null != dataList && dmConstanDefine.Invalid_Object_Id != id) {
            for (T t : dataList) {
                if (t.getId() == id) {
                    return t;
                }
            }
        }

        return null;
    }

    public static <T extends dmObject> T findObjByIndex(List<T> dataList,
                                                        int index) {
        return (isInvalidIndex(dataList,index)) ? null : dataList.get(index);
    }

    public static <T extends dmObject> void updateObjListData(
            List<T> destList, T newObj) {
        if (null != destList && null != newObj) {
            // indexOf matches by equals. dmObject does not override it, so unless a subclass does,
            // only the same instance is replaced and equal-looking copies are appended.
            int index = destList.indexOf(newObj);
            if (-1 == index) { // 没有存在内存中，则插入到列表末尾
                destList.add(newObj);
            } else { // 在内存中，则替换掉内存
                destList.set(index, newObj);
            }
        }
    }

    public static <T extends dmObject> void updateObjListData(
            List<T> destList, List<T> srcList) {
        if (null != destList && null != srcList) {
            for (T t : srcList) {
                updateObjListData(destList, t);
            }
        }
    }

	/*
     * 获取JSON字符串中strListKey对应数组的字符列表
	 */

    public static ArrayList<String> getJSONArrayStringList(String jsonString,
                                                           String strListKey) {
        // Returns an empty list on malformed text or a missing key. If a later element fails, the
        // elements already read are kept. For example, {"k":["a","b"]} with key "k" gives [a, b].
        ArrayList<String> stringList = new ArrayList<String>();

        try {
            JSONObject contentJson = new JSONObject(jsonString);

            if (null != contentJson) {
                JSONArray items = contentJson.getJSONArray(strListKey);

                for (int i = 0; i < items.length(); ++i) {
                    stringList.add(items.getString(i));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringList;
    }

    /**
     * True for a null or empty list or an index outside 0..size-1; for a list of size 3, indices 0
     * to 2 are valid and 3 or -1 are not.
     */
    public static <T> boolean isInvalidIndex(List<T> destList, int index) {
        return !(
                null != destList
                        && 0 != destList.size()
                        && index >= 0
                        && index < destList.size());
    }

    public static <T extends dmObject> Map<String, T> readCell(Class<?> clazz, JSONObject json_obj) {
        Map<String, T> cells = new HashMap<String, T>();

        // Every top-level key is tried, including scalar ones such as class_type, which fail
        // getJSONObject and are skipped. For example, {"class_type":"Levelup","1":{...}} gives one
        // cell under "1". A cell that cannot be built is stored as null, and the HashMap keeps no
        // key order.
        Iterator<?> iter = json_obj.keys();
        while (iter.hasNext()) {
            String key = iter.next().toString();

            try {
                JSONObject value = json_obj.getJSONObject(key);
                T cell = dmFactory.InstanceObjFromJsonObject(clazz, value);
                cells.put(key, cell);
            } catch (JSONException e) {
                // 值不是JSON对象的键直接跳过
            }
        }
        return cells;
    }

}
