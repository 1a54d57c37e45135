/*
 * Draws a touch-reveal wallpaper with OpenGL ES 2.0. The cover texture fills the surface, and each
 * recorded touch spot draws a soft-edged circle of the background texture on top of it.
 * onTouchMove and onTouchUp feed spots into a list that is shared with the render thread under its
 * lock, and onDrawFrame draws and ages them each frame. Spots stay at full strength while the
 * finger is down and fade out after it lifts. After release, every frame is only cleared to black.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.GlQuad
import unnamed.TextureLoader
import unnamed.WallpaperHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 触摸壁纸：封面铺满屏幕，手指划过的圆形区域露出下面的背景图，抬手后慢慢合上
 */
class TouchWallpaperRenderer(private val context: Context, private val type: Type) : GLSurfaceView.Renderer {

    enum class Type {
        PREVIEW,
        DESKTOP_WALLPAPER
    }

    /**
     * A touch point in view pixels with a y that grows downward. While life is above 1 the spot is
     * held at full strength; from 1 down to 0 it fades.
     */
    private class Spot(val x: Float, val y: Float, var life: Float)

    private val spots = ArrayList<Spot>()
    private var quad: GlQuad? = null
    private var revealProgram = 0
    private var coverTexture = 0
    private var bgTexture = 0
    private var width = 0
    private var height = 0
    private var radius = 0f
    /**
     * Written by reset and read through isReady, which may happen on different threads, hence
     * volatile.
     */
    @Volatile
    private var ready = false
    private var released = false
    /**
     * Room for four vertices of two floats each: 8 floats of 4 bytes.
     */
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        // Blending is needed so the alpha of a spot's soft edge mixes the background over the
        // cover.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        quad = GlQuad()
        revealProgram = buildRevealProgram()
        val bean = WallpaperHelper.getWallpaperBean(type)
        // With no wallpaper bean both textures stay 0; the cover is then drawn with texture 0 and
        // no spots are drawn.
        if (bean != null) {
            coverTexture = TextureLoader.loadTexture(coverPath(bean))
            bgTexture = TextureLoader.loadTexture(bgPath(bean))
        }
        // The spot radius is 60 dp; at density 3 that is 180 px.
        radius = 60f * context.resources.displayMetrics.density
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        // The clear comes before the released check, so a released renderer still clears the frame
        // to black.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (released) return
        quad?.draw(coverTexture, 0f, 0f, width.toFloat(), height.toFloat(), width, height)
        // Without a background texture, spots are neither drawn nor aged.
        if (bgTexture == 0) return
        // Each spot is drawn and then aged; held spots with life above 1 keep their value. After a
        // lift the life runs from 1 down by 0.02 per frame, so a spot is gone after about 50
        // frames.
        synchronized(spots) {
            val iterator = spots.iterator()
            while (iterator.hasNext()) {
                val spot = iterator.next()
                drawSpot(spot)
                if (spot.life <= 1f) spot.life -= FADE_STEP
                if (spot.life <= 0f) iterator.remove()
            }
        }
    }

    /**
     * Draws one spot as a square of side 2 × radius around it, and lets the fragment shader cut
     * out the circle.
     */
    private fun drawSpot(spot: Spot) {
        // Converts view pixels to clip space: x = 0 maps to -1, x = width maps to 1, and y is
        // flipped so the top of the view maps to 1.
        fun nx(x: Float) = x / width * 2f - 1f
        fun ny(y: Float) = 1f - y / height * 2f
        vertices.clear()
        vertices.put(floatArrayOf(
            nx(spot.x - radius), ny(spot.y + radius),
            nx(spot.x + radius), ny(spot.y + radius),
            nx(spot.x - radius), ny(spot.y - radius),
            nx(spot.x + radius), ny(spot.y - radius)
        ))
        vertices.position(0)
        GLES20.glUseProgram(revealProgram)
        val position = GLES20.glGetAttribLocation(revealProgram, "a_Position")
        // The stride of 8 bytes is two floats per vertex, matching the buffer layout.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertices)
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glUniform2f(GLES20.glGetUniformLocation(revealProgram, "u_Screen"), width.toFloat(), height.toFloat())
        // gl_FragCoord has its origin at the bottom left, so the spot's y is flipped to height - y
        // before the shader compares distances.
        GLES20.glUniform3f(GLES20.glGetUniformLocation(revealProgram, "u_Spot"), spot.x, height - spot.y, radius)
        // Held spots have life 2, which is capped to 1 here so they draw fully opaque.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(revealProgram, "u_Alpha"), spot.life.coerceAtMost(1f))
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bgTexture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(revealProgram, "u_Texture"), 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    // 手指所在处露出背景；按住时不消退
    fun onTouchMove(x: Float, y: Float) {
        synchronized(spots) {
            // The list is capped at 120 spots; once full, the oldest spot is dropped before a new
            // one is added.
            if (spots.size >= MAX_SPOTS) spots.removeAt(0)
            spots.add(Spot(x, y, HOLD_LIFE))
        }
    }

    // 抬手后已露出的区域开始合上
    fun onTouchUp() {
        synchronized(spots) {
            // Caps every held spot at life 1, which starts its fade on the next frame.
            spots.forEach { it.life = it.life.coerceAtMost(1f) }
        }
    }

    // 解锁完成后清空触摸痕迹，效果可直接设为壁纸
    fun reset() {
        synchronized(spots) { spots.clear() }
        // Marks the effect as ready; isReady reports this to callers.
        ready = true
    }

    fun isReady(): Boolean = ready

    // 未解锁时在预览上提示手势
    fun showGuide(container: RelativeLayout) {
        // Replaces anything in the container with the hint, and removes all its views again after
        // 3.5 seconds.
        container.removeAllViews()
        container.addView(TextView(container.context).apply {
            text = "用手指在屏幕上滑动，体验触摸效果"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#99000000"))
            gravity = Gravity.CENTER
            setPadding(24, 16, 24, 16)
        }, RelativeLayout.LayoutParams(-2, -2).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        container.postDelayed({ container.removeAllViews() }, GUIDE_MILLIS)
    }

    fun release() {
        // Stops the cover and spots from being drawn on later frames, and drops the stored spots.
        released = true
        synchronized(spots) { spots.clear() }
    }

    /**
     * Compiles the two shaders and links them into one program, whose id is returned.
     */
    private fun buildRevealProgram(): Int {
        val vertex = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertex, REVEAL_VERTEX)
        GLES20.glCompileShader(vertex)
        val fragment = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        GLES20.glShaderSource(fragment, REVEAL_FRAGMENT)
        GLES20.glCompileShader(fragment)
        val id = GLES20.glCreateProgram()
        GLES20.glAttachShader(id, vertex)
        GLES20.glAttachShader(id, fragment)
        GLES20.glLinkProgram(id)
        return id
    }

    companion object {
        private const val MAX_SPOTS = 120
        private const val FADE_STEP = 0.02f
        private const val HOLD_LIFE = 2f
        private const val GUIDE_MILLIS = 3500L

        /**
         * Both paths are built from the wallpaper id with a different suffix, one for the cover
         * image and one for the background image.
         */
        fun coverPath(bean: TouchWallpaperBean): String = WallpaperHelper.buildCachePath(bean.id + "_cover")

        fun bgPath(bean: TouchWallpaperBean): String = WallpaperHelper.buildCacheFilePath(bean.id + "_bg")

        private const val REVEAL_VERTEX = """
            attribute vec2 a_Position;
            void main() {
                gl_Position = vec4(a_Position, 0.0, 1.0);
            }
        """
        /**
         * Fully opaque within 0.8 × radius, fading to nothing at the radius itself. uv maps each
         * screen pixel to the same relative spot on the background texture, with y flipped.
         */
        private const val REVEAL_FRAGMENT = """
            precision mediump float;
            uniform sampler2D u_Texture;
            uniform vec2 u_Screen;
            uniform vec3 u_Spot;
            uniform float u_Alpha;
            void main() {
                float d = distance(gl_FragCoord.xy, u_Spot.xy);
                float edge = 1.0 - smoothstep(u_Spot.z * 0.8, u_Spot.z, d);
                vec2 uv = vec2(gl_FragCoord.x / u_Screen.x, 1.0 - gl_FragCoord.y / u_Screen.y);
                vec4 color = texture2D(u_Texture, uv);
                gl_FragColor = vec4(color.rgb, color.a * edge * u_Alpha);
            }
        """
    }
}
