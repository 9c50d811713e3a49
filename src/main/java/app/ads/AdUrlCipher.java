/*
 * Offers a single static entry point for the settings address. Callers must catch its declared
 * Exception, because no call ever returns a value.
 */
package app.ads;

/**
 * Holds the decoding of the hidden settings address, which is not done here: decrypt always
 * throws, and the caller keeps the request URL it already has.
 */
public class AdUrlCipher {

    public static String decrypt(String hidden) throws Exception {
        throw new UnsupportedOperationException("hidden address is not decoded");
    }
}
