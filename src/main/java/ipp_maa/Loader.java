package ipp_maa;

/**
 * The payment SDK's native class hook for the library of this package: an SDK class calls
 * l(id) from its static initialiser, once its native library is loaded, so that the library binds
 * that class's native methods. Its body is in the SDK's compiled native core, which is not in the
 * tree.
 */
public final class Loader {
    private Loader() {}

    public static native void l(int id);
}
