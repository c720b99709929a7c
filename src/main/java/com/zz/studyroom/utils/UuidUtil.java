/*
 * Makes sortable 26-character IDs for Plan objects. Each ID packs a 48-bit millisecond timestamp
 * and 80 random bits into 128 bits, then writes them in base 32, so IDs made in later milliseconds
 * sort after earlier ones.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.Plan;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class UuidUtil {
    /**
     * 32 symbols in ascending ASCII order: the digits and capitals without I, L, O and U.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
    public static final BigInteger RADIX = BigInteger.valueOf(ALPHABET.length);
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Fills in a UUID only when the plan has none or a blank one; a null plan is ignored.
     */
    public static void ensureUuid(Plan plan) {
        if (plan == null) {
            return;
        }
        if (AppUtils.isNullOrBlank(plan.getUuid())) {
            plan.setUuid(generateUuid());
        }
        plan.getUuid();
    }

    // 6 bytes of millisecond timestamp followed by 10 random bytes, encoded as 26 base-32 characters.
    public static String generateUuid() {
        byte[] bytes = new byte[16];
        long timestamp = System.currentTimeMillis();
        // Writes the low 48 bits of the time big-endian into bytes 0 to 5, starting at index 5;
        // any higher bits are dropped.
        for (int i = 5; i >= 0; i--) {
            bytes[i] = (byte) (timestamp & 0xFF);
            timestamp >>>= 8;
        }
        byte[] random = new byte[10];
        RANDOM.nextBytes(random);
        System.arraycopy(random, 0, bytes, 6, random.length);
        // Signum 1 reads the bytes as unsigned, so a set top bit does not make the value negative.
        BigInteger value = new BigInteger(1, bytes);
        char[] out = new char[26];
        // Fills from the right with remainders modulo 32. Zeros pad the left as '0'; for example,
        // a value of 33 ends in "11". Since 26 times 5 is 130 bits, the first character is always
        // 0 to 7.
        for (int i = out.length - 1; i >= 0; i--) {
            BigInteger[] div = value.divideAndRemainder(RADIX);
            int idx = div[1].intValue();
            out[i] = ALPHABET[idx];
            value = div[0];
        }
        return new String(out);
    }
}
