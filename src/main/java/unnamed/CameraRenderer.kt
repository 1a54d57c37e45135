/*
 * Draws the camera preview across the viewport through OpenGL ES 2.0. onSurfaceCreated creates an
 * external OES texture, the shader program and a SurfaceTexture fed by the camera, and every frame
 * it receives requests a render. onDrawFrame latches the newest frame and draws it as a
 * four-vertex strip, with the SurfaceTexture's transform applied to the texture coordinates. pause
 * releases the camera and sets camera to null, and onDrawFrame reopens it the next time it runs.
 * Every GL call needs the GL thread with a current context, which the Renderer callbacks provide.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 透明壁纸：把后置摄像头的预览画到桌面上，看起来像手机是透明的
 */
@Suppress("DEPRECATION")
class CameraRenderer(private val context: Context, private val view: GLSurfaceView) : GLSurfaceView.Renderer {

    /**
     * Null while paused or after a failed open. onDrawFrame treats null as a cue to reopen.
     */
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var textureId = 0
    private var program = 0
    /**
     * A 4x4 column-major matrix that is refreshed from the SurfaceTexture every frame and passed
     * to the shader as u_Transform.
     */
    private val transform = FloatArray(16)
    /**
     * A direct, native-order buffer, because GL reads client memory directly. It holds QUAD
     * interleaved as x, y, s, t for each vertex.
     */
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(QUAD).position(0) }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        program = buildProgram()
        surfaceTexture = SurfaceTexture(textureId).apply {
            setOnFrameAvailableListener { view.requestRender() }
        }
        // Camera.open fails while the device camera is still held, so any camera left from an
        // earlier surface is released first.
        pause()
        openCamera()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val texture = surfaceTexture ?: return
        if (camera == null) openCamera()
        // Must run on the GL thread that owns the texture. It latches the newest camera frame into
        // textureId.
        texture.updateTexImage()
        texture.getTransformMatrix(transform)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "a_Position")
        val texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        // The stride of 16 bytes is one vertex of 4 floats. Position 0 points at x, y and position
        // 2 at s, t; for example, the second vertex's texture coordinates start at float 6.
        vertices.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(position)
        vertices.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_Transform"), 1, false, transform, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        // The sampler reads unit 0, which matches the texture bound after
        // glActiveTexture(GL_TEXTURE0).
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0)
        // Four strip vertices give two triangles that cover clip space from -1 to 1, so the frame
        // fills the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    // 桌面不可见时关掉摄像头，回到桌面时在下一帧重新打开
    fun pause() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun openCamera() {
        val texture = surfaceTexture ?: return
        try {
            // Any exception, including the NPE thrown when no camera is available and open returns
            // null, lands in the catch and leaves camera null.
            camera = Camera.open().apply {
                setDisplayOrientation(90)
                // The preview texture is set before startPreview so that frames flow into the
                // SurfaceTexture.
                setPreviewTexture(texture)
                startPreview()
            }
        } catch (e: Exception) {
            camera = null
        }
    }

    private fun buildProgram(): Int {
        val vertex = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertex, VERTEX_SHADER)
        GLES20.glCompileShader(vertex)
        val fragment = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        GLES20.glShaderSource(fragment, FRAGMENT_SHADER)
        GLES20.glCompileShader(fragment)
        val id = GLES20.glCreateProgram()
        GLES20.glAttachShader(id, vertex)
        GLES20.glAttachShader(id, fragment)
        GLES20.glLinkProgram(id)
        return id
    }

    companion object {
        private val QUAD = floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f
        )
        private const val VERTEX_SHADER = """
            attribute vec2 a_Position;
            attribute vec2 a_TexCoord;
            uniform mat4 u_Transform;
            varying vec2 v_TexCoord;
            void main() {
                v_TexCoord = (u_Transform * vec4(a_TexCoord, 0.0, 1.0)).xy;
                gl_Position = vec4(a_Position, 0.0, 1.0);
            }
        """
        /**
         * A GL_TEXTURE_EXTERNAL_OES texture can only be sampled through samplerExternalOES, which
         * needs this extension.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES u_Texture;
            varying vec2 v_TexCoord;
            void main() {
                gl_FragColor = texture2D(u_Texture, v_TexCoord);
            }
        """
    }
}
