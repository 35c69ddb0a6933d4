package app.tango.protection;

import java.security.MessageDigest;

/** A digest algorithm that makes a fresh {@link MessageDigest}. */
public interface DigestAlgorithm {
    MessageDigest newDigest();
}
