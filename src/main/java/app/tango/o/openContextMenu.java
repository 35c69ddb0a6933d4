/*
 * Shared single setClipBounds instance whose blockingGetToken returns the setAutofillId factory's
 * result for empty arguments, cast to Collection.
 */
package app.tango.o;

import java.util.Collection;

final class openContextMenu implements setClipBounds {
    public static final openContextMenu getToken = new openContextMenu();

    @Override // app.tango.security.setClipBounds
    public final Object blockingGetToken() {
        return (Collection) setAutofillId.getToken(new Object[0], -1314922147, 1314922147, (int) System.currentTimeMillis());
    }

    public openContextMenu() {
    }
}
