/*
 * Maps an Account to an Iterable by passing it to AccountQuery.dispatch with selector sum 2 and
 * casting the result; one shared stateless instance.
 */
package app.tango.o;

import android.accounts.Account;

final class AccountsMapper implements Mapper {
    /**
     * Single shared instance, created once when the class initialises.
     */
    public static final AccountsMapper INSTANCE;

    @Override
    public final Object apply(Object input) {
        return (Iterable) AccountQuery.dispatch(new Object[]{(Account) input}, -868298883, 868298885,
                (int) System.currentTimeMillis());
    }

    public AccountsMapper() {
    }

    static {
        INSTANCE = new AccountsMapper();
    }
}
