/*
 * Writes a value into a named field of an object, including private fields and fields inherited
 * from superclasses, by reflection.
 */
package com.quadalor.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ReflectUtil {
    // Looks up a declared field on the class or any of its superclasses.
    private static Field findField(Class clazz, String str) {
        Class cls = clazz;
        // The search stops before Object, so Object's own fields are never found and the method
        // returns null.
        while (cls != Object.class) {
            try {
                return cls.getDeclaredField(str);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    public static void setField(Object obj, String str, Object obj2) {
        Field findField = findField(obj.getClass(), str);
        if (findField == null) {
            throw new IllegalArgumentException("Could not find field [" + str + "] on target [" + obj + "]");
        }
        // Access checks are lifted only when the field or its declaring class is not public.
        if (!(Modifier.isPublic(findField.getModifiers()) && Modifier.isPublic(findField.getDeclaringClass().getModifiers()))) {
            findField.setAccessible(true);
        }
        try {
            findField.set(obj, obj2);
        } catch (IllegalAccessException e) {
        }
    }
}
