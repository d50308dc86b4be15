package vertex;

public final class VertexConstants {

    /** A quad over the whole viewport, as x, y pairs for a triangle strip. */
    public static final float[] DEFAULT_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };
}
