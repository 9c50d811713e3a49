/*
 * Precomputes a UV sphere for GL: positions, texture coordinates and a short index list, held in
 * direct native-order buffers rewound to 0 and ready for indexed triangle drawing with count
 * indices. The seam column and the poles repeat vertices, so texture coordinates run from 0 to 1
 * without wrapping.
 */
package geometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import gl.GlTextureHelper;

/**
 * A UV sphere around the origin: rings + 1 rows of sectors + 1 vertices, drawn as indexed triangles.
 */
public class Mesh {
    public final FloatBuffer vertices;
    public final FloatBuffer texCoords;
    public final ShortBuffer indices;
    /** The number of indices. */
    public final int count;

    public Mesh(float radius, int rings, int sectors) {
        float[] xyz = new float[(rings + 1) * (sectors + 1) * 3];
        float[] uv = new float[(rings + 1) * (sectors + 1) * 2];
        int v = 0;
        int t = 0;
        for (int r = 0; r <= rings; r++) {
            // theta runs from 0 at the top pole, where y = radius, to pi at the bottom pole, where
            // y = -radius. A rings value of 0 makes this 0/0, giving NaN positions.
            double theta = Math.PI * r / rings;
            for (int s = 0; s <= sectors; s++) {
                double phi = 2 * Math.PI * s / sectors;
                xyz[v++] = (float) (radius * Math.sin(theta) * Math.cos(phi));
                xyz[v++] = (float) (radius * Math.cos(theta));
                xyz[v++] = (float) (radius * Math.sin(theta) * Math.sin(phi));
                uv[t++] = (float) s / sectors;
                uv[t++] = (float) r / rings;
            }
        }
        // Each cell between two rings is two triangles, or six indices. With sectors 4, the first
        // cell has a = 0 and b = 5 and yields the triangles (0, 5, 1) and (1, 5, 6).
        short[] order = new short[rings * sectors * 6];
        int i = 0;
        for (int r = 0; r < rings; r++) {
            for (int s = 0; s < sectors; s++) {
                int a = r * (sectors + 1) + s;
                int b = a + sectors + 1;
                for (int k : new int[] {a, b, a + 1, a + 1, b, b + 1}) {
                    // The cast keeps the low 16 bits, so indices are correct only while (rings +
                    // 1) * (sectors + 1) is at most 65536. For example, 64 rings by 64 sectors
                    // gives 4225 vertices.
                    order[i++] = (short) k;
                }
            }
        }
        vertices = GlTextureHelper.floatBuffer(xyz);
        texCoords = GlTextureHelper.floatBuffer(uv);
        // Short.BYTES is 2, so 6 * rings * sectors indices take twice that many bytes.
        indices = ByteBuffer.allocateDirect(order.length * Short.BYTES).order(ByteOrder.nativeOrder()).asShortBuffer();
        indices.put(order).position(0);
        count = order.length;
    }
}
