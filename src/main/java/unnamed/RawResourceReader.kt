package unnamed

import android.content.Context
import android.content.res.Resources
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

object RawResourceReader {
    fun readRawResource(context: Context, id: Int): String {
        val result = StringBuilder()
        try {
            //read the raw resource into an input stream
            val inputStream: InputStream = context.resources.openRawResource(id)
            val dis = DataInputStream(inputStream)
            //read raw resource data into byte buffer
            val temp = ByteArray(1024 * 4)
            var len = 0
            //keep reading until the end of stream is reached
            while (dis.read(temp).also { len = it } != -1) {
                //add the temp bytes to the string builder
                result.append(String(temp, 0, len))
            }
        } catch (ioe: IOException) {
            throw RuntimeException(StringCrypto.decode("") + id, ioe)
        } catch (nfe: Resources.NotFoundException) {
            throw RuntimeException(StringCrypto.decode("") + id, nfe)
        }
        return result.toString()
    }
}
