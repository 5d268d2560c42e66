// Stand-in for an obfuscated outside string helper (package u3007O8O00oou3007): returns the literal unchanged.
package u3007O8O00oou3007.u300700oOOo;

public final class Ou30078O08OOo {
    public static final class en0 {
        public static String a(String s) {
            return s;
        }
    }
}
