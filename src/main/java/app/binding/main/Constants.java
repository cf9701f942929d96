/*
 * Holds BASE_INDEX, set to 0 in the static initializer, which also passes empty byte arrays to two
 * decoders and keeps none of their return values.
 */
package app.binding.main;

import lib.strings.StringDecoder;

public final class Constants {
     public static final int BASE_INDEX;

     static {
         BASE_INDEX = 0;
         StringDecoder.decode(new byte[]{}, 208);
         app.util.text.codec.bytes.ByteDecoder.decode(new byte[]{}, 188);
         app.util.text.codec.bytes.ByteDecoder.decode(new byte[]{}, 67);
         app.util.text.codec.bytes.ByteDecoder.decode(new byte[]{}, 126);
         StringDecoder.decode(new byte[]{}, 113);
     }

}
