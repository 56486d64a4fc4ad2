// Stand-in for a security SDK's native dispatcher: no native library runs here, so every call
// answers null.
package ms.bd.c;

public final class h {
    public static Object a(int method, int intArg, long longArg, String stringArg, Object objectArg) {
        return null;
    }
}
