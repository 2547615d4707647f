package com.adyen.ipp.mobile;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up a member by name and makes it accessible.
 */
public final class ReflectionUtils {

  /**
   * Get a method using reflection and set it accessible
   *
   * @param clazz The class to get the method from
   * @param methodName The method name to be found
   * @param parameterTypes The types of the parameter
   * @return The method if found
   * @throws NoSuchMethodException When method not found
   */
  public static Method getMethodRF(final Class clazz, final String methodName, final Class... parameterTypes) throws NoSuchMethodException {
    Method method;
    try {
      // getMethod finds public methods, inherited ones included. getDeclaredMethod finds methods
      // of any visibility, but only those declared on clazz itself. A non-public inherited method
      // is found by neither.
      method = clazz.getMethod(methodName, parameterTypes);
      method.setAccessible(true);
    } catch (final NoSuchMethodException e) {
      // Attempt to find the method among the declared methods of the class
      try {
        method = clazz.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
      } catch (final NoSuchMethodException e1) {
        // The new exception has no message and drops the original cause.
        throw new NoSuchMethodException();
      }
    }
    return method;
  }

  /**
   * Get a field using reflection and set it accessible
   *
   * @param clazz The class to get the field from
   * @param fieldName The field name to be found
   * @return The field if found
   * @throws NoSuchFieldException When no matching field could be found
   */
  public static Field getField(final Class clazz, final String fieldName) throws NoSuchFieldException {
    // check for public field
    final Field[] fields = clazz.getFields();
    // Public fields, inherited ones included, are searched before the fields declared on clazz.
    for (final Field field : fields) {
      if (field.getName().equals(fieldName)) {
        field.setAccessible(true);
        return field;
      }
    }
    // check for private/protected field
    final Field[] declaredFields = clazz.getDeclaredFields();
    for (final Field field : declaredFields) {
      if (field.getName().equals(fieldName)) {
        field.setAccessible(true);
        return field;
      }
    }
    throw new NoSuchFieldException();
  }
}
