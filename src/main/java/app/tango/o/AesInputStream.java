/*
 * Decrypts a stream made of 16-byte blocks with an AES-style inverse cipher. The round keys come
 * from AesTables.invertKey, and a per-instance index permutation chooses which state word feeds
 * each byte of every output column. fillBuffer always holds one byte read ahead, so it can tell
 * when the current block is the last one. It decrypts or copies that block into output, then cuts
 * the last block short by the padding count stored in its final byte. Inside each cycle of
 * counterLimit blocks, only the first initialCounter blocks are decrypted, and every other
 * byte-level read method pulls data through fillBuffer.
 */
package app.tango.o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AesInputStream extends FilterInputStream implements AutoCloseable {

    private static final byte[] inverseSbox = AesTables.inverseSbox;
    private static final int[] te0 = AesTables.te0;
    private static final int[] te1 = AesTables.te1;
    private static final int[] te2 = AesTables.te2;
    private static final int[] te3 = AesTables.te3;

    private final int rounds;
    /**
     * Decryption schedule of 4*(rounds+1) words, with the last encryption round key placed first.
     */
    private final int[] roundKeys;
    /**
     * Inverse of the caller's permutation: row r names the state word that feeds byte r of each
     * output column.
     */
    private final byte[][] keyIndices;
    private final int initialCounter;
    private final int counterLimit;

    /**
     * Scratch arrays reused for every block, so each block overwrites the previous one's data.
     */
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];

    /**
     * Position of the current block within its cycle, running from 1 to counterLimit.
     */
    private int counter = 1;
    /**
     * Integer.MAX_VALUE means the read-ahead byte has not been fetched yet; otherwise this holds
     * the first byte of the next block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 makes the first fillBuffer load a block.
     */
    private int outPos = 16;
    private int outLimit = 16;


    public AesInputStream(InputStream input, int rounds, byte[] initialKey, byte[][] keyIndices) {
        // Equal values take the branch that decrypts every block and never touches counter.
        this(input, rounds, initialKey, keyIndices, 100, 100);
    }

    public AesInputStream(InputStream input, int rounds, byte[] initialKey, byte[][] keyIndices, int initialCounter, int counterLimit) {

        // fillBuffer issues single-byte in.read() calls for each block, and these are served from
        // this buffer.
        super(new BufferedInputStream(input, 4096));

        this.rounds = rounds;
        // The key must be 16 bytes long, and rounds above 10 would index past the 10 round
        // constants.
        this.roundKeys = AesTables.invertKey(initialKey, rounds);
        this.keyIndices = invertIndices(keyIndices);
        this.initialCounter = initialCounter;
        this.counterLimit = counterLimit;

    }

    private void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {

        int[] s = this.state;

        // The first byte needs no mask, because its sign-extended high bits are shifted out by <<
        // 24.
        s[0] = (((in[inOff])) << 24 | ((in[inOff + 1] & 0xFF)) << 16 | ((in[inOff + 2] & 0xFF)) << 8 | (in[inOff + 3] & 0xFF)) ^ roundKeys[0];
        s[1] = (((in[inOff + 4])) << 24 | ((in[inOff + 5] & 0xFF)) << 16 | ((in[inOff + 6] & 0xFF)) << 8 | (in[inOff + 7] & 0xFF)) ^ roundKeys[1];
        s[2] = (((in[inOff + 8])) << 24 | ((in[inOff + 9] & 0xFF)) << 16 | ((in[inOff + 10] & 0xFF)) << 8 | (in[inOff + 11] & 0xFF)) ^ roundKeys[2];
        s[3] = (((in[inOff + 12])) << 24 | ((in[inOff + 13] & 0xFF)) << 16 | ((in[inOff + 14] & 0xFF)) << 8 | (in[inOff + 15] & 0xFF)) ^ roundKeys[3];

        int k = 4;
        // Runs rounds-1 table rounds, which consume round keys 4 through 4*rounds-1.
        for (int r = 1; r < rounds; r++) {
            // All four new words are computed from the old state before any write-back, because
            // writing s[0] early would corrupt s1 through s3.
            int s0 = te0[s[keyIndices[0][0]] >>> 24] ^ te1[(s[keyIndices[1][0]] >>> 16) & 0xFF] ^ te2[(s[keyIndices[2][0]] >>> 8) & 0xFF] ^ te3[s[keyIndices[3][0]] & 0xFF] ^ roundKeys[k];
            int s1 = te0[s[keyIndices[0][1]] >>> 24] ^ te1[(s[keyIndices[1][1]] >>> 16) & 0xFF] ^ te2[(s[keyIndices[2][1]] >>> 8) & 0xFF] ^ te3[s[keyIndices[3][1]] & 0xFF] ^ roundKeys[k + 1];
            int s2 = te0[s[keyIndices[0][2]] >>> 24] ^ te1[(s[keyIndices[1][2]] >>> 16) & 0xFF] ^ te2[(s[keyIndices[2][2]] >>> 8) & 0xFF] ^ te3[s[keyIndices[3][2]] & 0xFF] ^ roundKeys[k + 2];
            int s3 = te0[s[keyIndices[0][3]] >>> 24] ^ te1[(s[keyIndices[1][3]] >>> 16) & 0xFF] ^ te2[(s[keyIndices[2][3]] >>> 8) & 0xFF] ^ te3[s[keyIndices[3][3]] & 0xFF] ^ roundKeys[k + 3];
            k += 4;
            s[0] = s0;
            s[1] = s1;
            s[2] = s2;
            s[3] = s3;
        }

        // The final round uses the last four schedule words.
        k = 4 * (rounds);

        int s0 = roundKeys[k];
        // The final round applies only the inverse S-box and the key byte, with no column mixing,
        // and the byte cast keeps the low 8 bits.
        out[outOff] = (byte) (inverseSbox[s[keyIndices[0][0]] >>> 24] ^ (s0 >>> 24));
        out[outOff + 1] = (byte) (inverseSbox[(s[keyIndices[1][0]] >>> 16) & 0xFF] ^ (s0 >>> 16));
        out[outOff + 2] = (byte) (inverseSbox[(s[keyIndices[2][0]] >>> 8) & 0xFF] ^ (s0 >>> 8));
        out[outOff + 3] = (byte) (inverseSbox[s[keyIndices[3][0]] & 0xFF] ^ (s0));

        s0 = roundKeys[k + 1];
        out[outOff + 4] = (byte) (inverseSbox[s[keyIndices[0][1]] >>> 24] ^ (s0 >>> 24));
        out[outOff + 5] = (byte) (inverseSbox[(s[keyIndices[1][1]] >>> 16) & 0xFF] ^ (s0 >>> 16));
        out[outOff + 6] = (byte) (inverseSbox[(s[keyIndices[2][1]] >>> 8) & 0xFF] ^ (s0 >>> 8));
        out[outOff + 7] = (byte) (inverseSbox[s[keyIndices[3][1]] & 0xFF] ^ (s0));

        s0 = roundKeys[k + 2];
        out[outOff + 8] = (byte) (inverseSbox[s[keyIndices[0][2]] >>> 24] ^ (s0 >>> 24));
        out[outOff + 9] = (byte) (inverseSbox[(s[keyIndices[1][2]] >>> 16) & 0xFF] ^ (s0 >>> 16));
        out[outOff + 10] = (byte) (inverseSbox[(s[keyIndices[2][2]] >>> 8) & 0xFF] ^ (s0 >>> 8));
        out[outOff + 11] = (byte) (inverseSbox[s[keyIndices[3][2]] & 0xFF] ^ (s0));

        s0 = roundKeys[k + 3];
        out[outOff + 12] = (byte) (inverseSbox[s[keyIndices[0][3]] >>> 24] ^ (s0 >>> 24));
        out[outOff + 13] = (byte) (inverseSbox[(s[keyIndices[1][3]] >>> 16) & 0xFF] ^ (s0 >>> 16));
        out[outOff + 14] = (byte) (inverseSbox[(s[keyIndices[2][3]] >>> 8) & 0xFF] ^ (s0 >>> 8));
        out[outOff + 15] = (byte) (inverseSbox[s[keyIndices[3][3]] & 0xFF] ^ (s0));

    }

    /**{@inheritDoc}*/
    @Override
    public int read() throws IOException {
        fillBuffer();
        // Returns -1 once the current block is used up and fillBuffer loads no further block.
        return this.outPos < this.outLimit ? (this.output[this.outPos++] & 0xFF) : -1;
    }

    /**{@inheritDoc}*/
    @Override
    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    /**{@inheritDoc}*/
    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {

        // With count 0 the loop never runs and the method returns 0.
        int endPos = offset + count;
        for (int i = offset; i < endPos; i++) {

            fillBuffer();
            if (this.outPos < this.outLimit) {
                buffer[i] = this.output[this.outPos++];
            } else {
                // Returns the number of bytes copied: with count 10 stopping at i = offset+4, the
                // result is 10-(10-4) = 4.
                return i == offset ? -1 : count - (endPos - i);
            }

        }

        return count;

    }

    /**{@inheritDoc}*/
    @Override
    public long skip(long n) throws IOException {

        // Skips by decrypting byte by byte, returns fewer than n at end of input, and returns 0
        // for n <= 0.
        long counter = 0;
        while (counter < n) {
            if (this.read() == -1) {
                break;
            }
            counter += 1;
        }
        return counter;

    }

    /**{@inheritDoc}*/
    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current block, and may read and decrypt a new block to
        // get them.
        fillBuffer();
        return this.outLimit - this.outPos;
    }

    /**{@inheritDoc}*/
    @Override
    public synchronized void mark(int readlimit) {
    }

    /**{@inheritDoc}*/
    @Override
    public synchronized void reset() {
    }

    /**{@inheritDoc}*/
    @Override
    public boolean markSupported() {
        return false;
    }

    private void advanceCounter() {
        // Example with initialCounter 2 and counterLimit 5: blocks 1 and 2 are decrypted, blocks 3
        // to 5 are copied, then counter wraps to 1 for block 6.
        if (counter < counterLimit) {
            counter += 1;
        } else {
            counter = 1;
        }
    }

    private int fillBuffer() throws IOException {

        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }

        // A new block loads only when outPos reaches 16; after a short last block, outPos stops at
        // outLimit, so read keeps returning -1.
        if (this.outPos == 16) {

            this.block[0] = (byte) this.nextByte;
            // Empty input arrives here with -1 and throws IllegalStateException.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int readTotal = 1;
            do {
                // A single read may return fewer bytes, so the loop gathers until 16 bytes arrive,
                // and stops on a return of 0 or -1.
                int readValue = this.in.read(this.block, readTotal, 16 - readTotal);
                if (readValue <= 0) {
                    break;
                }
                readTotal += readValue;
            } while (readTotal < 16);

            if (readTotal < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            if (this.initialCounter == this.counterLimit) {

                decryptBlock(this.block, 0, this.output, 0);

            } else {

                // Within each cycle of counterLimit blocks only the first initialCounter are encrypted.
                if (counter <= this.initialCounter) {
                    decryptBlock(this.block, 0, this.output, 0);
                } else {
                    System.arraycopy(this.block, 0, this.output, 0, this.block.length);
                }

                advanceCounter();

            }

            // This one-byte look-ahead is what reveals whether the block just decoded is the last
            // one.
            this.nextByte = this.in.read();
            this.outPos = 0;

            // The last block carries its padding length in its final byte.
            if (this.nextByte < 0) {
                // Example: a final byte of 5 leaves outLimit at 11, so only 11 bytes of that block
                // are returned.
                this.outLimit = 16 - (this.output[15] & 0xFF);
            } else {
                this.outLimit = 16;
            }

        }

        return this.outLimit;

    }

    private byte[][] invertIndices(byte[][] indices) {

        byte[][] result = new byte[indices.length][];
        for (int i = 0; i < indices.length; i++) {

            result[i] = new byte[indices[i].length];
            for (int j = 0; j < indices[i].length; j++) {
                // Each row must be a permutation of its own indices, for example {1,2,3,0} becomes
                // {3,0,1,2}.
                result[i][indices[i][j]] = (byte) j;
            }

        }
        return result;

    }

    @Override
    public void close() throws IOException {
        // Closes the BufferedInputStream and, through it, the stream passed to the constructor.
        super.close();
    }

}
