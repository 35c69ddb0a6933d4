/*
 * Supplies a value source of future session tokens, plus release.
 */
package app.tango.o;

import java.util.concurrent.Future;

public interface FutureTokenSource {

    ValueSource<Future<SessionToken>> future();

    void release();
}
