/*
 * Abstract holder of a vertex array that starts as a copy of VertexConstants.DEFAULT_VERTICES;
 * subclasses supply update and getBuffer.
 */
package geometry;

import helper.ArrayUtils;

import vertex.VertexConstants;

import java.nio.FloatBuffer;

public abstract class VertexData {
    public final float vertices[];

    public VertexData() {
        vertices = ArrayUtils.copy(VertexConstants.DEFAULT_VERTICES);
    }

    public abstract void update();

    public abstract FloatBuffer getBuffer();
}
