package ms.bd.c;

import android.util.SparseArray;

import com.bytedance.JProtect;

@JProtect
public final class b {

    /**
     * Dispatches with only the id, the other arguments are zero or null
     */
    public static Object a(int method) {
        return h.a(method, 0, 0L, null, null);
    }

    /**
     * Dispatches with all four arguments
     */
    public static Object a(int method, int intArg, long longArg, String stringArg, Object objectArg) {
        return h.a(method, intArg, longArg, stringArg, objectArg);
    }

    /**
     * Dispatches with a long argument only
     */
    public static Object a(int method, long longArg) {
        return h.a(method, 0, longArg, null, null);
    }

    /**
     * Dispatches with a String argument only
     */
    public static Object a(int method, String stringArg) {
        return h.a(method, 0, 0L, stringArg, null);
    }

    private static SparseArray<a> a = new SparseArray<a>();

    /**
     * Registers a handler for the id, throws if one is already registered
     */
    public static void a(int method, a invoker) {
        a duplicate = a.get(method);
        if (duplicate != null) {
            throw new RuntimeException(String.format((String) h.a(16777217, 0, 0L, "", new byte[]{}), duplicate.toString()));
        }

        a.put(method, invoker);
    }

    /**
     * Invokes the handler registered for the id, throws if none is registered
     */
    public static Object b(int method, int intArg, long longArg, String stringArg, Object objectArg) {
        a invoker = a.get(method);
        if (invoker != null) {
            try {
                return invoker.a(method, intArg, longArg, stringArg, objectArg);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }

        throw new RuntimeException(String.format((String) h.a(16777217, 0, 0L, "", new byte[]{}), Integer.valueOf(method)));
    }

    public static abstract class a {

        public Object a(int method, int intArg, long longArg, String stringArg, Object objectArg) throws Throwable {
            return a(intArg, longArg, stringArg, objectArg);
        }

        protected Object a(int intArg, long longArg, String stringArg, Object objectArg) throws Throwable {
            return null;
        }
    }
}
