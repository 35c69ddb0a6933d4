/*
 * Passes the API URL straight to setDownloadListener; the byte overload only delegates.
 */
package app.tango.o;

public final class setAddStatesFromChildren<T> extends setDownloadListener {

  public setAddStatesFromChildren(String apiUrl) {
    this(apiUrl, (byte) 0);
  }

  private setAddStatesFromChildren(String apiUrl, byte unused) {
    super(apiUrl);
  }
}
