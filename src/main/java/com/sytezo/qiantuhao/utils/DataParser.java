package com.sytezo.qiantuhao.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills a bean from a JSON object by field name, superclass fields included. Nested objects become
 * beans of the field's type and arrays become lists of the list's element type; a non-static inner
 * class is built with the bean that holds it as its outer instance. Keys the bean lacks and JSON
 * nulls are skipped.
 */
public class DataParser {

    /** What convert gives for a value that does not fit the field (say "" for a number); the field keeps its value. */
    private static final Object SKIP = new Object();

    public static void parseJSONObject(JSONObject json, Object bean) throws Exception {
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                if (!json.has(name) || json.isNull(name)) {
                    continue;
                }
                Object value = convert(json.get(name), field.getType(), field.getGenericType(), bean);
                if (value != SKIP) {
                    field.setAccessible(true);
                    field.set(bean, value);
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType, Object holder) throws Exception {
        if (type == String.class) {
            return value.toString();
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == double.class || type == Double.class || type == float.class || type == Float.class) {
            Number n;
            if (value instanceof Number) {
                n = (Number) value;
            } else {
                try {
                    n = new BigDecimal(value.toString().trim());
                } catch (NumberFormatException e) {
                    return SKIP;
                }
            }
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            return n.floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            String s = value.toString();
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
            Type elementType = Object.class;
            if (genericType instanceof ParameterizedType) {
                elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            }
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType
                    : elementType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) elementType).getRawType()
                    : Object.class;
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object element = array.isNull(i) ? null : convert(array.get(i), elementClass, elementType, holder);
                list.add(element == SKIP ? null : element);
            }
            return list;
        }
        if (value instanceof JSONObject && type != Object.class) {
            Object child = newInstance(type, holder);
            parseJSONObject((JSONObject) value, child);
            return child;
        }
        return type.isInstance(value) ? value : SKIP;
    }

    /**
     * A non-static inner class gets the holder (or, failing that, the holder's own outer instance)
     * as its outer instance.
     */
    private static Object newInstance(Class<?> type, Object holder) throws Exception {
        Class<?> outer = type.getEnclosingClass();
        if (outer != null && !Modifier.isStatic(type.getModifiers()) && !type.isInterface()) {
            Constructor<?> ctor = type.getDeclaredConstructor(outer);
            ctor.setAccessible(true);
            return ctor.newInstance(findOuter(outer, holder));
        }
        Constructor<?> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private static Object findOuter(Class<?> outer, Object holder) throws Exception {
        Object o = holder;
        while (o != null && !outer.isInstance(o)) {
            Object next = null;
            for (Field f : o.getClass().getDeclaredFields()) {
                if (f.isSynthetic() && f.getName().startsWith("this$")) {
                    f.setAccessible(true);
                    next = f.get(o);
                    break;
                }
            }
            o = next;
        }
        return o;
    }

    /**
     * The objects of the reply's "data" array as rows of a list adapter. keyField gives pairs: the
     * row's key, then the object's field whose text it takes.
     */
    public static ArrayList<HashMap<String, Object>> rows(JSONObject response, String... keyField) {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            HashMap<String, Object> row = new HashMap<>();
            for (int k = 0; k < keyField.length; k += 2) {
                row.put(keyField[k], data.optJSONObject(i).optString(keyField[k + 1]));
            }
            rows.add(row);
        }
        return rows;
    }
}
