// Stand-in for the Firebase Realtime Database client, which no registry serves (see README.md).
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {

    private final DatabaseReference ref;
    /**
     * A JSONObject for a node with children, else a String, Number or Boolean; null where nothing is.
     */
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * Maps a node's fields onto a new valueType through its no-arg constructor and its setters.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            // Only casts; the real client converts between number types, so asking for Long where
            // JSON parsed an Integer throws ClassCastException here.
            return valueType.cast(value);
        }
        JSONObject fields = (JSONObject) value;
        try {
            T bean = valueType.getConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (fields.has(field)) {
                        method.invoke(bean, fields.get(field));
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            throw new DatabaseException("Can't convert " + getKey() + " to " + valueType.getName() + ": " + e);
        }
    }

    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // Keys sort as plain strings, so "10" precedes "9"; the real client orders keys that
            // parse as integers first, numerically.
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String key : keys) {
                children.add(new DataSnapshot(new DatabaseReference(ref.path + "/" + key), ((JSONObject) value).opt(key)));
            }
        }
        return children;
    }
}
