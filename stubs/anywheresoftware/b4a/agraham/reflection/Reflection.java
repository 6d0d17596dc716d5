// Stand-in for the Reflection library for B4A (no registry serves it): reads static fields and calls
// methods by name on Target or on a class, with parameter types given by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetActivity(BA ba) {
		return ba.activityBA().activity;
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, types == null ? new String[0] : types);
	}

	/**
	 * Primitive parameter types are matched only as int, float, double, long and boolean (with or
	 * without "java.lang."), so names such as "java.lang.char", "java.lang.short" or
	 * "java.lang.byte" fall through to Class.forName and throw ClassNotFoundException in this
	 * stub, unlike the Reflection library, which also takes those types.
	 */
	private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = typeOf(types[i]);
			values[i] = args[i] instanceof String && classes[i].isPrimitive() ? parse((String) args[i], classes[i]) : args[i];
		}
		Method m = cls.getMethod(name, classes);
		try {
			return m.invoke(target, values);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
		}
	}

	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		String n = name.startsWith("java.lang.") ? name.substring(10) : name;
		switch (n) {
		case "int": return int.class;
		case "float": return float.class;
		case "double": return double.class;
		case "long": return long.class;
		case "boolean": return boolean.class;
		default: return Class.forName(name);
		}
	}

	private static Object parse(String s, Class<?> type) {
		if (type == int.class) return (int) Double.parseDouble(s);
		if (type == float.class) return Float.parseFloat(s);
		if (type == double.class) return Double.parseDouble(s);
		if (type == long.class) return (long) Double.parseDouble(s);
		return Boolean.parseBoolean(s);
	}
}
