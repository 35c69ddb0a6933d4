package app.tango.o;

/** Holds one text value (url). */
public class setDownloadListener {
    public final String url;

    public setDownloadListener(String url) {
        this.url = url;
    }
}
