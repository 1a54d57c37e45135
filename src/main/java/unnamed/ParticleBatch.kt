package unnamed

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * 把元素画成贴图方块：像素坐标换算到落地场景的模型坐标（模型平移 (0,-1.5,-5)、视角 45°）
 */
class ParticleBatch {

    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(4 * 4 * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer()
    private var count = 0

    fun addPoint(point: DragPoint) {
        val w = ParticleSystem.screenWidth.toFloat()
        val h = ParticleSystem.screenHeight.toFloat()
        if (w <= 0f || h <= 0f) return
        val aspect = w / h
        val half = ParticleSystem.elementSize / 2f
        fun mx(px: Float) = (px / w * 2f - 1f) * HALF_VIEW * aspect
        fun my(py: Float) = TOP - py / h * 2f * HALF_VIEW
        val left = mx(point.getX() - half)
        val right = mx(point.getX() + half)
        val top = my(point.getY() - half)
        val bottom = my(point.getY() + half)
        vertices.clear()
        vertices.put(floatArrayOf(
            left, bottom, 0f, 1f,
            right, bottom, 1f, 1f,
            left, top, 0f, 0f,
            right, top, 1f, 0f
        ))
        count = 4
    }

    fun draw(program: ImageShaderProgram) {
        if (count == 0) return
        vertices.position(0)
        GLES20.glVertexAttribPointer(program.getPositionLocation(), 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(program.getPositionLocation())
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, count)
    }

    fun flush() {
        count = 0
    }

    companion object {
        // 距离 5 处、视角 45° 时可见区域的一半高度；模型下移 1.5 后的顶边
        private const val HALF_VIEW = 2.0711f
        private const val TOP = HALF_VIEW + 1.5f
    }
}
