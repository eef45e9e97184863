/*
 * Declares a single compile-time constant that names a C2D_MESSAGE permission.
 */
package ir.galvetix.ba;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ir.galvetix.bilitarzan.permission.C2D_MESSAGE";
    }
}
