package codec;

/**
 * Stand-in for the first commit's missing decoder of its hidden strings (AppUtils.createKeySpec and getIv).
 * This project decodes no hidden strings: decode refuses, and AppUtils.encryptHex and decryptHex answer null.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(String encoded) {
        throw new UnsupportedOperationException("this project decodes no hidden strings");
    }
}
