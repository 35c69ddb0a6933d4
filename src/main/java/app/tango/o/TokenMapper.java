/*
 * Adapts TokenResults.from to the Transformer interface by casting each input to TokenHandle, and
 * provides a shared INSTANCE.
 */
package app.tango.o;

final class TokenMapper implements Transformer {
    public TokenMapper() {}

    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final Object apply(Object obj) {
        TokenHandle token2 = (TokenHandle) obj;
        return TokenResults.from(token2);
    }
}
