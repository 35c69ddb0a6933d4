/*
 * Computes a hash over a file's full contents with a MessageDigest supplied by a DigestAlgorithm.
 * digestFile packs the algorithm and file into an Object array and passes it to dispatch, which
 * ignores its three int arguments and forwards the array to computeDigest. That method streams the
 * file through a DigestInputStream in 4096-byte reads and returns the finished digest bytes.
 * Checked I/O exceptions are rethrown unchanged through sneakyThrow instead of being declared.
 */
package app.tango.protection;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public final class FileDigest {
    private static int stateLow = 1;
    private static int stateHigh;

    public static Object dispatch(Object[] args, int mode, int opcode, int currentTime) {
        return computeDigest(args);
    }

    // Reads the whole file through a digest stream and returns the resulting hash.
    private static Object computeDigest(Object[] args) {
        try {
            DigestAlgorithm algorithm = (DigestAlgorithm) args[0];
            File file = (File) args[1];
            FileInputStream fileStream = new FileInputStream(file);
            MessageDigest digest = algorithm.newDigest();
            InputStream digestStream = new DigestInputStream(fileStream, digest);
            byte[] buffer = new byte[4096];
            int state = stateLow;
            int low = state & 7;
            int high = state | 7;
            stateHigh = ((low & high) + (high | low)) % 128;
            // The empty loop body is intended: DigestInputStream updates the digest as a side
            // effect of every read, so reading until -1 feeds every byte of the file into it.
            while (digestStream.read(buffer) != -1) {}
            int afterRead = stateLow;
            int masked = afterRead & 0x15;
            stateHigh = (((afterRead ^ 0x15 | masked) << 1) - ~-((afterRead | 0x15) & ~masked) - 1) % 128;
            // Closing the stream also closes the FileInputStream it wraps; digest() then finishes
            // the hash and resets the MessageDigest.
            digestStream.close();
            byte[] result = digest.digest();
            int afterDigest = stateLow;
            int shifted = (afterDigest | 0x5b) << 1;
            int negated = -(~afterDigest & 0x5b | afterDigest & ~0x5b);
            int counter = (shifted ^ negated) + ((negated & shifted) << 1);
            stateHigh = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static byte[] digestFile(DigestAlgorithm algorithm, File file) {
        return (byte[]) dispatch(new Object[]{algorithm, file}, -949753752, 949753752,
                (int) System.currentTimeMillis());
    }

    /**
     * Through erasure the unchecked cast to T lets a checked Throwable leave a method that
     * declares none; the RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
