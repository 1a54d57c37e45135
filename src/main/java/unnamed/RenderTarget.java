package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 着色器程序：从 raw 资源读取顶点和片元着色器，编译链接，使用前调用 reset()
 */
public class RenderTarget {

    protected final int program;

    public RenderTarget(Context context, int vertexResId, int fragmentResId) {
        program = link(compile(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexResId)),
                compile(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentResId)));
    }

    public int getProgram() {
        return program;
    }

    public String getMatrixUniformName() {
        return "u_Matrix";
    }

    public String getPositionAttributeName() {
        return "a_Position";
    }

    public String attribNameTwo() {
        return "a_TextureCoordinates";
    }

    public void reset() {
        GLES20.glUseProgram(program);
    }

    private static String readRaw(Context context, int resId) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(resId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int link(int vertexShader, int fragmentShader) {
        int id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, vertexShader);
        GLES20.glAttachShader(id, fragmentShader);
        GLES20.glLinkProgram(id);
        return id;
    }
}
