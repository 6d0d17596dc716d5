// Stand-in for the JavaObject library (no registry serves it): calls a public method by name on the
// wrapped object, choosing the overload whose parameters take the given arguments.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == a.length && fits(m.getParameterTypes(), a))
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null ? t.isPrimitive() : !(t.isPrimitive() ? box(t).isInstance(args[i]) : t.isInstance(args[i])))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (t == int.class) return Integer.class;
		if (t == float.class) return Float.class;
		if (t == double.class) return Double.class;
		if (t == long.class) return Long.class;
		if (t == boolean.class) return Boolean.class;
		return t;
	}
}
