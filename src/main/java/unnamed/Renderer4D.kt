package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.common.ShadersNew
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 4D 视差渲染：主题的各图层按由后到前叠加，手机转动时越靠前的图层位移越大
 */
class Renderer4D(private val context: Context, private val options: RenderConfig.Options) : GLSurfaceView.Renderer {

    /** 承载渲染的视图：表面就绪后开始按帧刷新 */
    interface RenderHost {
        fun startRendering()
    }

    private var host: RenderHost? = null
    @Volatile
    private var sensorListener: MySensorEventListener? = null

    private var program = 0
    private var textures = IntArray(0)
    private var offsetX = 0f
    private var offsetY = 0f

    private val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(QUAD).position(0) }

    fun attachView(host: RenderHost) {
        this.host = host
    }

    fun setSensorListener(listener: MySensorEventListener?) {
        sensorListener = listener
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        program = buildProgram(ShadersNew.INSTANCE.vertexShader4D, ShadersNew.INSTANCE.fragmentShader4D)
        textures = options.theme.getLayerFiles().map { TextureLoader.loadTexture(it.absolutePath) }
            .filter { it != 0 }.toIntArray()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        host?.startRendering()
    }

    override fun onDrawFrame(gl: GL10?) {
        updateOffsets()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (program == 0) return
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "a_Position")
        val texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        val offset = GLES20.glGetUniformLocation(program, "u_Offset")
        val sampler = GLES20.glGetUniformLocation(program, "u_Texture")
        quad.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(position)
        quad.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(texCoord)
        textures.forEachIndexed { index, texture ->
            val depth = (index + 1).toFloat() / textures.size
            GLES20.glUniform2f(offset, offsetX * depth, offsetY * depth)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            GLES20.glUniform1i(sampler, 0)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
    }

    // 陀螺仪：累加每次的增量旋转并缓慢回中；加速度计：直接取当前倾斜
    private fun updateOffsets() {
        val listener = sensorListener ?: return
        val m = listener.getRotationMatrix()
        val gyro = options.renderObject.gyro
        val sx = gyro?.getOrNull(0) ?: 0.4f
        val sy = gyro?.getOrNull(1) ?: 0.2f
        if (listener.type == MySensorEventListener.TYPE.GYRO) {
            offsetX = ((offsetX + m[8] * sx) * DECAY).coerceIn(-MAX_OFFSET, MAX_OFFSET)
            offsetY = ((offsetY - m[9] * sy) * DECAY).coerceIn(-MAX_OFFSET, MAX_OFFSET)
        } else {
            offsetX = (m[8] * sx).coerceIn(-MAX_OFFSET, MAX_OFFSET)
            offsetY = (-m[9] * sy).coerceIn(-MAX_OFFSET, MAX_OFFSET)
        }
    }

    fun release() {
        sensorListener = null
        if (textures.isNotEmpty()) {
            GLES20.glDeleteTextures(textures.size, textures, 0)
            textures = IntArray(0)
        }
    }

    private fun buildProgram(vertexSource: String?, fragmentSource: String?): Int {
        val vertex = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertex, vertexSource ?: "")
        GLES20.glCompileShader(vertex)
        val fragment = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        GLES20.glShaderSource(fragment, fragmentSource ?: "")
        GLES20.glCompileShader(fragment)
        val id = GLES20.glCreateProgram()
        GLES20.glAttachShader(id, vertex)
        GLES20.glAttachShader(id, fragment)
        GLES20.glLinkProgram(id)
        return id
    }

    companion object {
        private const val DECAY = 0.98f
        private const val MAX_OFFSET = 0.15f

        // x, y, s, t：略大于屏幕，留出位移的余量
        private val QUAD = floatArrayOf(
            -1.15f, -1.15f, 0f, 1f,
            1.15f, -1.15f, 1f, 1f,
            -1.15f, 1.15f, 0f, 0f,
            1.15f, 1.15f, 1f, 0f
        )
    }
}
