/*
 * Uses the GL program built from two raw shader resources and looks up its matrix, texture and
 * position locations once at construction. Callers feed vertex data at getPositionLocation and
 * call bindTextureAndMatrix before drawing.
 */
package unnamed

import android.content.Context
import android.opengl.GLES20
import com.prirara.mfmmbz.R

/**
 * Shader program that draws a texture with a transform matrix.
 */
class ImageShaderProgram(context: Context) : RenderTarget(context, R.raw.aa, R.raw.rf) {

    val textureUniformName: String=StringDecoder.decode("")

    /**
     * These lookups run during construction, so a GL context must be current when this object is
     * created.
     */
    private var matrixLocation: Int= GLES20.glGetUniformLocation(getProgram(), getMatrixUniformName())
    private var textureLocation: Int = GLES20.glGetUniformLocation(getProgram(), textureUniformName)
    private var positionLocation: Int =GLES20.glGetAttribLocation(getProgram(), getPositionAttributeName())

    fun getPositionLocation(): Int {
        return positionLocation
    }

    fun bindTextureAndMatrix(transform: FloatArray?, textureId: Int) {
        GLES20.glUniformMatrix4fv(matrixLocation,1,false,transform,0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // The sampler is set to unit 0 to match the GL_TEXTURE0 unit activated and bound just
        // above.
        GLES20.glUniform1i(textureLocation,0)
    }

}
