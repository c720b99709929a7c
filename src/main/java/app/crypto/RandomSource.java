package app.crypto;

import java.security.SecureRandom;

/** The one SecureRandom the packet builder draws its nonces from. */
public final class RandomSource {
    public static final SecureRandom secureRandom = new SecureRandom();

    public static SecureRandom get() {
        return secureRandom;
    }
}
