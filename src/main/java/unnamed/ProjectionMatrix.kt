package unnamed

import android.opengl.Matrix

/** 透视投影矩阵 */
object ProjectionMatrix {
    fun setPerspective(m: FloatArray, fovy: Float, aspect: Float, near: Float, far: Float) {
        Matrix.perspectiveM(m, 0, fovy, aspect, near, far)
    }
}
