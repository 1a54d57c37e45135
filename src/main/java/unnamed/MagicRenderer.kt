/*
 * GLSurfaceView renderer. Each frame clears the screen, draws the background texture over the
 * whole viewport, then moves and draws every live sprite as a square of the element texture.
 * onTouchMove adds sprites and onDrawFrame moves, ages and removes them; both hold the lock on the
 * shared sprites list. Textures, quad and sprite size are set in onSurfaceCreated, and the
 * viewport size in onSurfaceChanged.
 */
package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.random.Random

/**
 * 魔法壁纸：底图铺满屏幕，手指划过的地方不断冒出元素图片，元素飘散并渐隐
 */
class MagicRenderer(private val context: Context, private val showType: ShowType = ShowType.preview) : GLSurfaceView.Renderer {

    /**
     * One element: its position, a fixed per-frame velocity, and life, which starts at 1 and falls
     * by LIFE_STEP each frame.
     */
    private class Sprite(var x: Float, var y: Float, val vx: Float, val vy: Float, var life: Float)

    private val sprites = ArrayList<Sprite>()
    private var quad: GlQuad? = null
    private var backgroundTexture = 0
    private var elementTexture = 0
    private var width = 0
    private var height = 0
    private var elementSize = 0f

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // A source factor of ONE means the drawn colors are expected to be multiplied by alpha
        // already.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        quad = GlQuad()
        // The background comes from the home wallpaper path and the sprites from the lock
        // wallpaper path for this showType.
        backgroundTexture = TextureLoader.loadTexture(WallpaperPathHolder.getHomeWallpaperUrl(showType))
        elementTexture = TextureLoader.loadTexture(WallpaperPathHolder.getLockWallpaperUrl(showType))
        // Sprite side length: 40 dp in pixels, e.g. 120 at density 3.
        elementSize = 40f * context.resources.displayMetrics.density
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // Until onSurfaceCreated has made the quad, a frame only clears the screen.
        val q = quad ?: return
        q.draw(backgroundTexture, 0f, 0f, width.toFloat(), height.toFloat(), width, height)
        synchronized(sprites) {
            val iterator = sprites.iterator()
            while (iterator.hasNext()) {
                val s = iterator.next()
                s.x += s.vx
                s.y += s.vy
                // At 0.02 per frame, a sprite lasts 50 frames.
                s.life -= LIFE_STEP
                if (s.life <= 0f) {
                    iterator.remove()
                    continue
                }
                val half = elementSize / 2f
                // Draws a square of side elementSize centred on the sprite, and passes life to
                // draw as well.
                q.draw(elementTexture, s.x - half, s.y - half, s.x + half, s.y + half, width, height, s.life)
            }
        }
    }

    // 手指按下或移动：在触点放出一个元素
    fun onTouchMove(x: Float, y: Float) {
        synchronized(sprites) {
            // At 80 sprites the oldest, at index 0, is dropped to make room.
            if (sprites.size >= MAX_SPRITES) sprites.removeAt(0)
            // Velocity per frame: x in [-2, 2), y in [-3, 1); life starts at 1.
            sprites.add(Sprite(x, y, Random.nextFloat() * 4f - 2f, Random.nextFloat() * 4f - 3f, 1f))
        }
    }

    // 抬手后不再放出新元素，已有的元素自然消散
    fun onTouchUp() {
    }

    companion object {
        private const val MAX_SPRITES = 80
        private const val LIFE_STEP = 0.02f
    }
}
