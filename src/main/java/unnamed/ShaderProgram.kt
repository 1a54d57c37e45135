/*
 * Loads a GL shader program from two raw resources through RenderTarget. It looks up three uniform
 * locations and two attribute locations once, at construction, and exposes them for drawing code.
 */
package unnamed

import android.content.Context
import android.opengl.GLES20
import com.prirara.mfmmbz.R

class ShaderProgram(context: Context) : RenderTarget(context, R.raw.vb, R.raw.cz) {
	private val uniformNameOne = StringCrypto.decode("")
	private val uniformNameTwo = StringCrypto.decode("")
	private val uniformNameThree = StringCrypto.decode("")
	val attribNameOne: String = StringCrypto.decode("")
	/**
	 * These initializers run after the superclass constructor and after the name fields above, so
	 * a GL context must be current at construction, and an unknown name yields -1.
	 */
	val uniformLocationOne = GLES20.glGetUniformLocation(program, uniformNameOne)
	val uniformLocationTwo = GLES20.glGetUniformLocation(program, uniformNameTwo)
	val uniformLocationThree = GLES20.glGetUniformLocation(program, uniformNameThree)
	val attribLocationOne = GLES20.glGetAttribLocation(program, attribNameTwo())
	val attribLocationTwo = GLES20.glGetAttribLocation(program, attribNameOne)
}
