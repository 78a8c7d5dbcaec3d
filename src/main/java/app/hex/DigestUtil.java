/*
 * Converts between byte arrays and hex text via the shared HEX_CODEC. decode hands the whole
 * string to the codec, while encode indexes the codec's encodingTable directly, writing two
 * entries per byte. Any exception in either method becomes a CodecException that carries the cause
 * in underlying, with code 1 for decoding and 2 for encoding.
 */
package app.hex;

import codec.CodecException;

import common.DigestSink;

import java.io.ByteArrayOutputStream;


/**
 * Hex string encoding and decoding.
 */
public abstract class DigestUtil {
    public static final DigestSink HEX_CODEC = new DigestSink(26);

    public static byte[] decode(String input) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            HEX_CODEC.decode(input, bos);
        } catch (Exception e) {
            CodecException problem =  new CodecException("exception decoding Hex string: " + e.getMessage(), 1);
            problem.underlying = e;
            throw problem;
        }
        return bos.toByteArray();
    }

    public static byte[] encode(int digestSize, byte[] digest) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            DigestSink c = HEX_CODEC;
            byte[] hex = (byte[]) c.encodingTable;
            for (int i = 0; i < digestSize; i++) {
                final byte c2 = digest[i];
                // Masking with 0xff before the unsigned shift keeps negative bytes in 0..15. For
                // 0xA7, upper is 10 and lower is 7, so hex[10] is written, then hex[7].
                int upper = (c2 & 0xff) >>> 4;
                int lower = c2 & 0x0f;
                bos.write(hex[upper]);
                bos.write(hex[lower]);
            }
        } catch (Exception e) {
            CodecException problem =  new CodecException("exception encoding Hex string: " + e.getMessage(), 2);
            problem.underlying = e;
            throw problem;
        }
        return bos.toByteArray();
    }
    
}
