package helper;

public final class ArrayUtils {

    /** A new array with the same values. */
    public static float[] copy(float[] array) {
        return array.clone();
    }
}
