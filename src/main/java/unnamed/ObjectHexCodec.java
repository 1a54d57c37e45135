/*
 * Turns an object into a hex string and back: serialize converts it to bytes with ByteCodec,
 * optionally encrypts them with a ByteCipher, then hex-encodes. deserialize undoes those steps in
 * reverse order. Null input yields null both ways.
 */
package unnamed;

public final class ObjectHexCodec {
   private ObjectHexCodec() {
   }

   public static String serialize(Object input) {
      return serialize(input, null);
   }

   public static String serialize(Object input, ByteCipher encryptor) {
      if (input == null) {
         return null;
      } else {
         byte[] byteData = ByteCodec.toBytes(input);
         byte[] finalData = encryptor != null ? encryptor.encrypt(byteData) : byteData;
         return ByteCodec.toHex(finalData);
      }
   }

   public static Object deserialize(String input) {
      return deserialize(input, null);
   }

   public static Object deserialize(String input, ByteCipher decryptor) {
      if (input == null) {
         return null;
      } else {
         byte[] byteData = ByteCodec.fromHex(input.toCharArray());
         // Decryption follows hex decoding, so a string made with a cipher must be read back with
         // the matching one.
         byte[] finalData = decryptor != null ? decryptor.decrypt(byteData) : byteData;
         return ByteCodec.fromBytes(finalData);
      }
   }
}
