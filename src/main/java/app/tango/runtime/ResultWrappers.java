/*
 * Turns checked suppliers and functions into plain supplier and function objects whose calls
 * return Result values instead of throwing. The factories and the wrapper calls go through
 * dispatch, which switches on the sum of its first two ints. Sums 1, 2, 3 and 6 build wrappers; 4,
 * 7, 9 and the default run the callable; 5 and 8 classify a caught exception. An exception becomes
 * Result.failure only if it is an instance of the supplied class. Otherwise a runtime one is
 * rethrown as is, and a non-runtime one is wrapped in RuntimeException. tokenState and
 * protectionState are static counters stepped modulo 128 along the way.
 */
package app.tango.runtime;

public final class ResultWrappers {

    private static int tokenState;
    private static int protectionState = 1;

    /**
     * Case 5: params are {exception class, RuntimeException}; a non-matching runtime exception is
     * rethrown unchanged.
     */
    private static Object rethrowOrWrap(Object[] params) {
        Class targetClass = (Class) params[0];
        RuntimeException error = (RuntimeException) params[1];
        int state = protectionState;
        // The bit expression equals state+33, since 2*(a|b)-(a^b) is a+b; e.g. state 1 gives 34.
        tokenState = (((state | 0x22) << 1) - (state ^ 0x22) - 1) % 128;
        if (!targetClass.isAssignableFrom(error.getClass())) {
            throw error;
        }
        int next = tokenState + 17;
        protectionState = next % 128;
        if (next % 2 == 0) {
            Result result = Result.failure(error);
            int trap = 31 / 0;
            return result;
        }
        return Result.failure(error);
    }

    // Routes the call to the handler picked by the key arithmetic.
    public static Object dispatch(Object[] dispatchInput, int method, int seed, int counter) {
        // The switch value reduces to method+seed for any counter, because the bitwise terms
        // cancel bit by bit. For example, -2122507537+2122507542=5 and 2075617298-2075617290=8, so
        // each caller picks a case by its key sum, and counter has no effect on the choice.
        int combined = method | seed;
        int inverted = ~method;
        int mask = inverted | ~counter;
        int rest = ~(counter | combined);
        switch (method * 503 + seed * 503 + combined * -502 + (~(~seed | inverted) | ~mask | rest) * -502 + (~(mask | seed) | rest) * 502) {
            case 1:
                return newTintList(dispatchInput);
            case 2:
                return newDrawable(dispatchInput);
            // Sum 3: builds InitSafeSupplierWrapper; the counter update does not change the
            // returned wrapper.
            case 3:
                {
                    CheckedSupplier bounds = (CheckedSupplier) dispatchInput[0];
                    Class targetClass = (Class) dispatchInput[1];
                    InitSafeSupplierWrapper wrapper = new InitSafeSupplierWrapper(bounds, targetClass);
                    int state = protectionState;
                    int shared = state & 0x15;
                    tokenState = (((state ^ 0x15 | shared) << 1)
                            - ~-((state | 0x15) & ~shared) - 1) % 128;
                    return wrapper;
                }
            case 4:
                return invokeBounds(dispatchInput);
            case 5:
                return rethrowOrWrap(dispatchInput);
            case 6:
                return newForegroundTintMode(dispatchInput);
            case 7:
                return invokeBackground(dispatchInput);
            // Sum 8 accepts any Throwable. A non-matching one leaves wrapped in a new
            // RuntimeException. A matching one is an Exception because targetClass is an Exception
            // subtype.
            case 8:
                {
                    Class targetClass = (Class) dispatchInput[0];
                    Throwable error = (Throwable) dispatchInput[1];
                    int state = tokenState;
                    // (s^0x49)+((s&0x49)<<1) is just s+0x49, the carry-split form of addition.
                    protectionState = ((state ^ 0x49) + ((state & 0x49) << 1)) % 128;
                    if (!targetClass.isAssignableFrom(error.getClass())) {
                        throw new RuntimeException(error);
                    }
                    int current = protectionState;
                    int shared = current & 0x41;
                    int diff = (current | 0x41) & ~shared;
                    int carry = shared << 1;
                    tokenState = ((diff ^ carry) + ((diff & carry) << 1)) % 128;
                    Result result = Result.failure((Exception) error);
                    int latest = tokenState;
                    // (a&b)+(a|b) equals a+b, here latest+31.
                    protectionState = ((latest & 0x1f) + (latest | 0x1f)) % 128;
                    return result;
                }
            case 9:
                return invokeBoundsSafe(dispatchInput);
            // Any sum without a case runs a two-argument function with params {function, class,
            // first, second}.
            default:
                return invokeResource(dispatchInput);
        }
    }

    /**
     * Sum 2: wraps a CheckedFunction in CheckedFunctionWrapper; (state&0x21)+(state|0x21) is
     * state+33.
     */
    private static Object newDrawable(Object[] params) {
        CheckedFunction background = (CheckedFunction) params[0];
        Class targetClass = (Class) params[1];
        CheckedFunctionWrapper wrapper = new CheckedFunctionWrapper(background, targetClass);
        int state = protectionState;
        int next = (state & 0x21) + (state | 0x21);
        tokenState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return wrapper;
    }

    private static Object invokeResource(Object[] params) {
        CheckedBiFunction resource = (CheckedBiFunction) params[0];
        Class targetClass = (Class) params[1];
        Object first = params[2];
        Object second = params[3];
        // Default handler: the value is wrapped with Result.success; a RuntimeException is
        // classified through case 5 and any other Exception through case 8.
        tokenState = (protectionState + 15) % 128;
        Result result;
        try {
            result = Result.success(resource.invoke(first, second));
        } catch (RuntimeException e) {
            return (Result) dispatch(new Object[]{targetClass, e}, -2122507537, 2122507542,
                    (int) System.currentTimeMillis());
        } catch (Exception e) {
            return (Result) dispatch(new Object[]{targetClass, e}, 2075617298, -2075617290,
                    (int) System.currentTimeMillis());
        }
        int next = protectionState + 87;
        tokenState = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        return result;
    }

    private static Object invokeBounds(Object[] params) {
        CheckedSupplier bounds = (CheckedSupplier) params[0];
        // value holds the exception class until the call succeeds, so every catch branch passes
        // the class to dispatch because the assignment never happened.
        Object value = (Class) params[1];
        protectionState = (tokenState + 59) % 128;
        try {
            value = Result.success(bounds.get());
        } catch (RuntimeException e) {
            return (Result) dispatch(new Object[]{value, e}, -2122507537, 2122507542,
                    (int) System.currentTimeMillis());
        } catch (Exception e) {
            return (Result) dispatch(new Object[]{value, e}, 2075617298, -2075617290,
                    (int) System.currentTimeMillis());
        } catch (ExceptionInInitializerError e) {
            // The initializer's cause is classified like a checked exception through case 8; an
            // error without a cause propagates unchanged.
            Throwable cause = e.getCause();
            if (cause == null) {
                throw e;
            }
            Result result = (Result) dispatch(new Object[]{value, cause}, 2075617298,
                    -2075617290, (int) System.currentTimeMillis());
            int state = protectionState;
            tokenState = ((state ^ 0x7d) + ((state & 0x7d) << 1)) % 128;
            return result;
        }
        int state = protectionState;
        // These steps put state+0x2f into tokenState: doubled is 2*(state|0x2f) and negated is
        // -(state^0x2f).
        int shared = state & 0x2f;
        int doubled = (state ^ 0x2f | shared) << 1;
        int negated = -((state | 0x2f) & ~shared);
        tokenState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        // value now holds the Result.success built above.
        return value;
    }

    public static <T, E extends Exception> SimpleSupplier<Result<T, E>> wrapBounds(CheckedSupplier<T, E> bounds,
            Class<E> targetClass) {
        // Sum 3 returns InitSafeSupplierWrapper, whose get runs invokeBounds.
        return (SimpleSupplier) dispatch(new Object[]{bounds, targetClass}, 586659005, -586659002,
                (int) System.currentTimeMillis());
    }

    private static <T, E extends Exception> Result<T, E> wrapException(Class<E> targetClass, RuntimeException error) {
        // Sum 5: rethrows error unless it is a targetClass instance.
        return (Result) dispatch(new Object[]{targetClass, error}, -2122507537, 2122507542,
                (int) System.currentTimeMillis());
    }

    private static <T, E extends Exception> Result<T, E> wrapException(Class<E> targetClass, Throwable error) {
        // Sum 8 classifies any Throwable, wrapping non-matching ones.
        return (Result) dispatch(new Object[]{targetClass, error}, 2075617298, -2075617290,
                (int) System.currentTimeMillis());
    }

    public static <A, B, T, E extends Exception> SimpleBiFunction<A, B, Result<T, E>> wrapResource(CheckedBiFunction<A, B, T, E> resource,
            Class<E> targetClass) {
        // Sum 6 returns CheckedBiFunctionWrapper.
        return (SimpleBiFunction) dispatch(new Object[]{resource, targetClass}, 631612669, -631612663,
                (int) System.currentTimeMillis());
    }

    public static <T, E extends Exception> SimpleSupplier<Result<T, E>> wrapBoundsAlt(CheckedSupplier<T, E> bounds,
            Class<E> targetClass) {
        // Sum 1 returns CheckedSupplierWrapper, whose get runs invokeBoundsSafe.
        return (SimpleSupplier) dispatch(new Object[]{bounds, targetClass}, 1358236310, -1358236309,
                (int) System.currentTimeMillis());
    }

    private static Object newTintList(Object[] params) {
        CheckedSupplier bounds = (CheckedSupplier) params[0];
        Class targetClass = (Class) params[1];
        CheckedSupplierWrapper wrapper = new CheckedSupplierWrapper(bounds, targetClass);
        int state = protectionState;
        int shared = state & 0xb;
        int doubled = (state ^ 0xb | shared) << 1;
        int negated = -((state | 0xb) & ~shared);
        // The expression works out to state+0xb into tokenState.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        tokenState = next % 128;
        if (next % 2 != 0) {
            int trap = 54 / 0;
        }
        return wrapper;
    }

    public static <F, T, E extends Exception> SimpleFunction<F, Result<T, E>> wrapBackground(final CheckedFunction<F, T, E> background,
            final Class<E> targetClass) {
        // Sum 2 returns CheckedFunctionWrapper, whose apply runs invokeBackground.
        return (SimpleFunction) dispatch(new Object[]{background, targetClass}, 53054367, -53054365,
                (int) System.currentTimeMillis());
    }

    private static Object invokeBoundsSafe(Object[] params) {
        // Sum 9: runs the supplier once, sending runtime exceptions to case 5 and checked ones to
        // case 8, with the exception class first.
        CheckedSupplier bounds = (CheckedSupplier) params[0];
        Class targetClass = (Class) params[1];
        int state = protectionState;
        // next equals state+0x4f: flipped is state^0x4f, and carry adds the shared bits twice.
        int flipped = state & ~0x4f | ~state & 0x4f;
        int carry = (state & 0x4f) << 1;
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        tokenState = next % 128;
        int parity = next % 2;
        Result result;
        // Labelled blocks stand in for returns: break success falls through to the final counter
        // update and return, while break runtimeFailure jumps to the case-5 dispatch.
        success: {
            RuntimeException runtimeError;
            runtimeFailure: {
                Exception checkedError;
                try {
                    // Either parity calls the supplier exactly once.
                    if (parity == 0) {
                        result = Result.success(bounds.get());
                        break success;
                    }
                    result = Result.success(bounds.get());
                } catch (RuntimeException e) {
                    runtimeError = e;
                    break runtimeFailure;
                } catch (Exception e) {
                    checkedError = e;
                    return (Result) dispatch(new Object[]{targetClass, checkedError}, 2075617298, -2075617290,
                            (int) System.currentTimeMillis());
                }
                try {
                    try {
                        int trap = 7 / 0;
                        break success;
                    } catch (RuntimeException e) {
                        runtimeError = e;
                        break runtimeFailure;
                    } catch (Exception e) {
                        checkedError = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
                return (Result) dispatch(new Object[]{targetClass, checkedError}, 2075617298, -2075617290,
                        (int) System.currentTimeMillis());
            }
            return (Result) dispatch(new Object[]{targetClass, runtimeError}, -2122507537, 2122507542,
                    (int) System.currentTimeMillis());
        }
        int current = protectionState;
        // last equals current+0x69 by the same addition identities.
        int doubled = (current ^ 0x69 | current & 0x69) << 1;
        int negated = -(~current & 0x69 | current & ~0x69);
        int last = (doubled & negated) + (negated | doubled);
        tokenState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Object newForegroundTintMode(Object[] params) {
        // Sum 6: wraps a CheckedBiFunction in CheckedBiFunctionWrapper.
        CheckedBiFunction resource = (CheckedBiFunction) params[0];
        Class targetClass = (Class) params[1];
        CheckedBiFunctionWrapper wrapper = new CheckedBiFunctionWrapper(resource, targetClass);
        int state = protectionState;
        // ~-x is x-1, so the expression is 2*(state|0x6f)-(state^0x6f), i.e. state+0x6f.
        int next = ((state ^ 0x6f | state & 0x6f) << 1) - ~-(~state & 0x6f | state & ~0x6f) - 1;
        tokenState = next % 128;
        if (next % 2 != 0) {
            int trap = 12 / 0;
        }
        return wrapper;
    }

    private static Object invokeBackground(Object[] params) {
        // Sum 7: applies the function to the input and wraps success; runtime exceptions go to
        // case 5 and checked ones to case 8.
        CheckedFunction background = (CheckedFunction) params[0];
        Class targetClass = (Class) params[1];
        Object input = params[2];
        int state = tokenState;
        // protectionState becomes tokenState+0x7d modulo 128.
        int doubled = (state | 0x7d) << 1;
        int negated = -(~state & 0x7d | state & ~0x7d);
        protectionState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        Result result;
        try {
            result = Result.success(background.apply(input));
        } catch (RuntimeException e) {
            return (Result) dispatch(new Object[]{targetClass, e}, -2122507537, 2122507542,
                    (int) System.currentTimeMillis());
        } catch (Exception e) {
            return (Result) dispatch(new Object[]{targetClass, e}, 2075617298, -2075617290,
                    (int) System.currentTimeMillis());
        }
        int current = protectionState;
        // -2 - ~x equals x-1, and x is current+0x2a, so tokenState gets current+41.
        tokenState = (-2 - ~((current ^ 0x2a) + ((current & 0x2a) << 1))) % 128;
        return result;
    }
}
