/*
 * Draws a textured background scene with textured particles over it in a GLSurfaceView, and moves
 * the particles with accelerometer readings. onSurfaceCreated sets blending, builds the scene
 * helpers, loads textures and fills the particle list. onSurfaceChanged then sets the viewport and
 * matrices, resets particle positions for the new size and registers the sensor listener. Each
 * frame updates the scene first and then draws the particles. The particles list is read by both
 * the draw loop and onSensorChanged.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLES20.GL_BLEND
import android.opengl.GLES20.GL_ONE
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.glBlendFunc
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glEnable
import android.opengl.GLES20.glViewport
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class BackgroundRenderer(val context: Context, private val showType: ShowType = ShowType.preview) : GLSurfaceView.Renderer, SensorEventListener {
    private var shaderProgram: ImageShaderProgram? = null

    private var particleBatch: ParticleBatch? = null

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Background texture id, passed to the scene renderer on every frame.
     */
    private var textureId = 0;


    private var sceneController: SceneController? = null
    private var sceneRenderer: SceneRenderer? = null
    private var particleSystem = ParticleSystem()

    private val projectionMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    /**
     * Maps a material number string to its loaded texture id, so a material shared by several
     * elements is loaded only once.
     */
    private val textureIds = HashMap<String, Int>()
    private val particles = ArrayList<DragPoint>()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        particleSystem.setDensity(context.resources.displayMetrics.density)
        // 设置屏幕清除背景色为透明。
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        // 启用 OpenGL ES 的混合功能。
        glEnable(GL_BLEND)
        // 设置混合因子，用于源颜色和目的颜色的混合。
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA)
        sceneController = SceneController()
        sceneRenderer = SceneRenderer(context)
        // onSurfaceCreated runs each time the surface is created, so all textures are reloaded on
        // each recreation.
        loadBackgroundTexture()
        shaderProgram = ImageShaderProgram(context)
        particleBatch = ParticleBatch()
        // Clears both particles and textureIds before refilling them, so a repeated call does not
        // duplicate entries.
        rebuildParticles()
        // 获取感应器管理器在运行时获取代表设备加速传感器的类实例。
        sensorManager = context.getSystemService(StringCrypto.decode("")) as SensorManager?
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        glViewport(0, 0, width, height)
        // Uses a 45 degree field of view with near 1 and far 10. For a 1080x1920 surface, the
        // aspect is 0.5625.
        ProjectionMatrix.setPerspective(projectionMatrix, 45f, width.toFloat() / height.toFloat(), 1f, 10f)
        // Order matters: mvpMatrix must be formed from the plain projection before
        // updateViewMatrix overwrites projectionMatrix with projection times view.
        updateModelMatrix()
        updateViewMatrix()
        // The listener is removed while positions are reset for the new size and added again
        // afterwards.
        sensorManager?.unregisterListener(this)
        particleSystem.setScreenSize(width, height)
        particles.forEach {
            particleSystem.resetPosition(it)
        }
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    private fun updateModelMatrix() {
        Matrix.setIdentityM(modelMatrix, 0)
        // Moves the particle model 1.5 down and 5 into the screen. mvpMatrix is projection times
        // model, with the view left out.
        Matrix.translateM(modelMatrix, 0, 0f, -1.5f, -5.0f)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0)
    }

    private fun updateViewMatrix() {
        Matrix.setIdentityM(viewMatrix, 0)
        Matrix.translateM(viewMatrix, 0, 0f, 0f, -2.4f)
        val modelViewMatrix = FloatArray(16)
        Matrix.multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
        // The copy makes projectionMatrix hold projection times view. Because the view is folded
        // in, a repeated call without a fresh setPerspective would stack the 2.4 shift.
        System.arraycopy(modelViewMatrix, 0, projectionMatrix, 0, 16)
    }

    override fun onDrawFrame(gl: GL10?) {
        updateScene()
        drawParticles()
    }

    /**
     * The renderer is reset and set up on every frame with the view-adjusted projection and the
     * background texture, then bound to the controller and updated.
     */
    private fun updateScene() {
        sceneRenderer?.reset()
        sceneRenderer?.setup(projectionMatrix, textureId)
        sceneController?.bind(sceneRenderer!!)
        sceneController?.update()
    }

    /**
     * Each particle is added, bound with its own texture and drawn in its own batch, then flushed,
     * giving one draw per particle.
     */
    private fun drawParticles() {
        particleSystem.clear()
        shaderProgram?.reset()
        particles.forEach {
            particleSystem.addParticle(it)
            particleBatch?.addPoint(it)
            shaderProgram?.bindTextureAndMatrix(mvpMatrix, it.getId())
            particleBatch?.draw(shaderProgram!!)
            particleBatch?.flush()
        }
    }

    private fun loadBackgroundTexture() {
        textureId = TextureLoader.loadTexture(
                ElementRepository.getPath(
                        showType
                )
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val accelerometerValues = event.values
            // A reading of 2 on an axis becomes a force of 7.
            val pointFactor = 3.5f
            val xAcceleration = accelerometerValues[0] * pointFactor
            val yAcceleration = accelerometerValues[1] * pointFactor

            // Only X is negated, so readings of (2, -1) become a force of (-7, -3.5).
            particles.forEach { dragPoint ->
                particleSystem.applyForce(-xAcceleration, yAcceleration, dragPoint)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun rebuildParticles() {
        particles.clear()

        textureIds.clear()
        ElementRepository.getElements2(showType).forEach {
            val texturePath = it.materialNo.toString()
            if (!textureIds.containsKey(texturePath)) {
                val textureId = TextureLoader.loadTexture(ElementRepository.buildPath(texturePath))
                textureIds[texturePath] = textureId
            }
            repeat(it.count) {
                // Offsets come from the running particle count, so indices keep increasing across
                // all elements rather than restarting per element.
                val cycleOffset = ElementRepository.getCycleOffset(particles.size)
                val stepOffset = ElementRepository.getStepOffset(particles.size)
                // The key is always present, because it was inserted above if missing.
                val textureId = textureIds[texturePath]!!
                val particle = DragPoint(cycleOffset, stepOffset, textureId)
                particles.add(particle)
            }
        }
    }

}
