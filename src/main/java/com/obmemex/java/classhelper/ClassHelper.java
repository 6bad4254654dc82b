/*
 * Reflection shortcuts that create objects, call methods and read fields by class and member name.
 * Each one catches every exception and returns null on failure; all but the nested-class field
 * lookup print the stack trace. The varargs overloads pick the constructor or method from the
 * runtime classes of the arguments they are given. A null result can therefore mean either a
 * failure or a real null or void result.
 */
package com.obmemex.java.classhelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClassHelper {
	public static Object createInstance(String className) {
		Object obj = null;
		
		try {
			obj = Class.forName(className).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return obj;
	}
	
	public static Object createInstance(String className, Object... params) {
		Object obj = null;
		
		try {
			// Parameter types come from the arguments' runtime classes, and the lookup needs an
			// exact match. An Integer argument therefore only finds a parameter declared as
			// Integer, not int or Object. A null argument throws NullPointerException here, which
			// is caught, and the method returns null.
			Class[] classArray = new Class[params.length];
			
			for (int i = 0; i < params.length; i++) {
				classArray[i] = params[i].getClass();
			}
			
			obj = Class.forName(className).getConstructor(classArray).newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return obj;
	}
	
	public static Object invokeMethod(Object obj, String methodName) {
		Object returnValue = null;
		
		try {
			// getMethod finds only public methods, including inherited ones. invoke returns null
			// for a void method.
			Method method = obj.getClass().getMethod(methodName);
			returnValue = method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
	
	public static Object invokeMethod(Object obj, String methodName, Object... params) {
		Object returnValue = null;
		
		try {
			Class[] classArray = new Class[params.length];
			
			for (int i = 0; i < params.length; i++) {
				classArray[i] = params[i].getClass();
			}
			
			Method method = obj.getClass().getMethod(methodName, classArray);
			
			returnValue = method.invoke(obj, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
	
	public static Object getFieldValue(Object obj, String fieldName) {
		Object returnValue = null;
		
		try {
			// getField sees only public fields, including inherited ones.
			Field field = obj.getClass().getField(fieldName);
			returnValue = field.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
	
	public static Object getStaticFieldValue(String path) {
		// Splits at the last dot, so "com.x.Config.TIMEOUT" reads field TIMEOUT of class
		// com.x.Config. A path with no dot makes substring(0, -1) throw
		// StringIndexOutOfBoundsException before the catching overload is reached.
		return getStaticFieldValue(path.substring(0, path.lastIndexOf(".")), path.substring(path.lastIndexOf(".") + 1));
	}
	
	/**
	 * Looks up a member class by simple name inside classPath and reads a static field from the
	 * first match. For example, ("com.x.Outer", "Inner", "NAME") reads Outer.Inner.NAME. If no
	 * class matches, it returns null and prints nothing.
	 */
	public static Object getStaticFieldValue(String classPath, String className, String fieldName) {
		Object returnObject = null;
		
		try {
			Class[] cs = Class.forName(classPath).getDeclaredClasses();
			
			for (int i = 0 ; i < cs.length ;i++) {
				if (cs[i].getSimpleName().equals(className)) {
					returnObject = cs[i].getDeclaredField(fieldName).get(null);
					
					break;
				}
			}
		} catch (Exception e) {
		}
		
		return returnObject;
	}
	
	public static Object getStaticFieldValue(String classPath, String fieldName) {
		Object returnValue = null;
		System.out.println("classPath=" + classPath);
		System.out.println("fieldName=" + fieldName);
		try {
			// getDeclaredField looks only at fields declared on that class, not inherited ones.
			// get(null) works only for a static field; an instance field throws, the exception is
			// caught, and null is returned.
			Field field = Class.forName(classPath).getDeclaredField(fieldName);
			returnValue = field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
	
	public static Object invokeStaticMethod(String classPath, String methodName) {
		Object returnValue = null;
		
		try {
			Method method = Class.forName(classPath).getDeclaredMethod(methodName);
			returnValue = method.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
	
	public static Object invokeStaticMethod(String classPath, String methodName, Object... params) {
		Object returnValue = null;
		
		try {
			Class[] classArray = new Class[params.length];
			
			for (int i = 0; i < params.length; i++) {
				classArray[i] = params[i].getClass();
			}
			
			// getDeclaredMethod ignores inherited methods. invoke(null, ...) works only for a
			// static method, and a non-public one fails with IllegalAccessException.
			Method method = Class.forName(classPath).getDeclaredMethod(methodName, classArray);
			returnValue = method.invoke(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnValue;
	}
}
