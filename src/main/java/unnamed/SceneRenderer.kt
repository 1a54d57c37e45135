/*
 * Draws one textured quad with ShaderProgram in OpenGL ES 2.0. setup must supply a matrix and a
 * nonzero texture id before draw does anything, and reset only clears the color buffer. Vertex
 * data lives in one interleaved direct buffer that draw reads twice from different starting
 * offsets.
 */
package unnamed

import android.content.Context
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * 绘制铺满屏幕的背景图
 */
class SceneRenderer(context: Context) {

    private val program = ShaderProgram(context)
    private var matrix: FloatArray? = null
    private var textureId = 0

    // x, y, s, t：覆盖整个可视区域的矩形（超出部分被裁掉）
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(QUAD).position(0) }

    fun reset() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    fun setup(matrix: FloatArray, textureId: Int) {
        this.matrix = matrix
        this.textureId = textureId
    }

    fun draw() {
        val m = matrix ?: return
        // 0 is the texture name GL reserves, treated here as not yet set.
        if (textureId == 0) return
        program.reset()
        GLES20.glUniformMatrix4fv(program.uniformLocationOne, 1, false, m, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(program.uniformLocationTwo, 0)
        vertices.position(0)
        // Stride 16 bytes is 4 floats of 4 bytes per vertex; starting at position 0 reads each x,
        // y.
        GLES20.glVertexAttribPointer(program.attribLocationOne, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(program.attribLocationOne)
        // Position 2 skips x, y, so the second attribute reads s, t from each vertex.
        vertices.position(2)
        GLES20.glVertexAttribPointer(program.attribLocationTwo, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(program.attribLocationTwo)
        // Four vertices in strip order, bottom-left, bottom-right, top-left, top-right, form two
        // triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    companion object {
        /**
         * t runs opposite to y: it is 1 on the bottom edge (y = -1) and 0 on the top edge.
         */
        private val QUAD = floatArrayOf(
            -2f, -1f, 0f, 1f,
            2f, -1f, 1f, 1f,
            -2f, 1f, 0f, 0f,
            2f, 1f, 1f, 0f
        )
    }
}
