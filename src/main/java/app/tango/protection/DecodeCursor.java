/*
 * Read position and length that the decode loops test on every pass.
 */
package app.tango.protection;

public class DecodeCursor {
    public int position;
    public int length;
}
