/*
 * Compiles and links a textured-quad shader pair when it is constructed, so that thread needs a
 * current GL context. draw maps a pixel rectangle into clip space and writes four interleaved
 * vertices into one direct buffer. It then points both attributes at that buffer and draws a
 * triangle strip, sampling the texture on unit 0 and scaling it by alpha.
 */
package unnamed

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * 画贴图矩形的小工具：矩形用屏幕像素坐标给出，alpha 控制透明度
 */
class GlQuad {

    private val program: Int
    private val position: Int
    private val texCoord: Int
    private val texture: Int
    private val alpha: Int
    /**
     * Four vertices of x, y, u, v floats make 16 floats of 4 bytes each, which gives the 16-byte
     * stride used in draw.
     */
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

    init {
        program = link(VERTEX_SHADER, FRAGMENT_SHADER)
        position = GLES20.glGetAttribLocation(program, "a_Position")
        texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        texture = GLES20.glGetUniformLocation(program, "u_Texture")
        alpha = GLES20.glGetUniformLocation(program, "u_Alpha")
    }

    fun draw(textureId: Int, left: Float, top: Float, right: Float, bottom: Float, width: Int, height: Int, a: Float = 1f) {
        // A zero texture id draws nothing, and a zero size would divide by zero in the mapping
        // below.
        if (textureId == 0 || width <= 0 || height <= 0) return
        // Maps pixels to clip space: with width 1080, x = 0 gives -1, 540 gives 0 and 1080 gives
        // 1; y is flipped so the top edge maps to 1.
        fun nx(x: Float) = x / width * 2f - 1f
        fun ny(y: Float) = 1f - y / height * 2f
        vertices.clear()
        // The order bottom-left, bottom-right, top-left, top-right forms two triangles as a strip;
        // v is 1 at the bottom and 0 at the top.
        vertices.put(floatArrayOf(
            nx(left), ny(bottom), 0f, 1f,
            nx(right), ny(bottom), 1f, 1f,
            nx(left), ny(top), 0f, 0f,
            nx(right), ny(top), 1f, 0f
        ))
        GLES20.glUseProgram(program)
        vertices.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(position)
        // GL starts reading at the buffer position, so texture coordinates begin two floats into
        // each vertex.
        vertices.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(texture, 0)
        // The shader multiplies every channel, colour and alpha alike, by this value.
        GLES20.glUniform1f(alpha, a)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    companion object {
        private const val VERTEX_SHADER = """
            attribute vec2 a_Position;
            attribute vec2 a_TexCoord;
            varying vec2 v_TexCoord;
            void main() {
                v_TexCoord = a_TexCoord;
                gl_Position = vec4(a_Position, 0.0, 1.0);
            }
        """
        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D u_Texture;
            uniform float u_Alpha;
            varying vec2 v_TexCoord;
            void main() {
                vec4 color = texture2D(u_Texture, v_TexCoord);
                gl_FragColor = color * u_Alpha;
            }
        """

        private fun link(vertexSource: String, fragmentSource: String): Int {
            val vertex = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            GLES20.glShaderSource(vertex, vertexSource)
            GLES20.glCompileShader(vertex)
            val fragment = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            GLES20.glShaderSource(fragment, fragmentSource)
            GLES20.glCompileShader(fragment)
            val id = GLES20.glCreateProgram()
            GLES20.glAttachShader(id, vertex)
            GLES20.glAttachShader(id, fragment)
            GLES20.glLinkProgram(id)
            return id
        }
    }
}
