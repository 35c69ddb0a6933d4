/*
 * Holds seventeen caller-supplied values in final fields, plus ready and pending, which the
 * constructor fixes, and gives instances value-based equals and hashCode. Both public methods pack
 * their arguments into an Object array and call dispatch, which sends control to isEqual or
 * computeHash depending on the selector and key arguments. isEqual compares fields in a fixed
 * order and stops at the first mismatch. computeHash folds the field hashes into one int with a
 * multiplier of 31. Both helpers also read and rewrite the static branchState and branchCounter,
 * which every instance shares, so each call's side effects depend on the calls made before it.
 */
package app.tango.model;

import java.util.Arrays;
import java.util.Locale;

public final class Settings {
    /**
     * Shared by all instances. The comparison and hash helpers overwrite it with remainders modulo
     * 128 on many paths, so its value at any moment depends on the order of earlier equals and
     * hashCode calls.
     */
    private static int branchState = 1;
    /**
     * Starts at 0 by default. Like branchState, the helpers read and rewrite it, and several
     * parity tests below take their input from it, so the same call can take a different path
     * depending on which calls came before.
     */
    private static int branchCounter;
    public final boolean active;
    public final boolean visible;
    public final boolean locked;
    public final boolean hidden;
    public final boolean ready; // always set to true by the constructor
    public final boolean pending; // always set to false by the constructor
    /**
     * Neither isEqual nor computeHash reads closed or pending. Two instances that differ only in
     * these flags reach the same comparisons.
     */
    public final boolean closed;

    /**
     * Each Property field is compared through its own equals and hashed with its own hashCode. If
     * the receiver's field is null, isEqual or computeHash throws NullPointerException when it
     * reaches that field, and the same holds for locale.
     */
    public final Property<Iterable<Item>> items;
    public final Property<String> label;

    /**
     * Compared with != in isEqual and added as a plain int term in computeHash.
     */
    public final int count;

    public final Property<String> tag;

    /**
     * Compared element by element with Arrays.equals and hashed with Arrays.hashCode, so two
     * distinct arrays with equal elements count as equal. The constructor keeps the caller's array
     * reference as passed.
     */
    public final Network[] networks;
    public final Property<Integer> numberValue;
    public final Property<String> title;

    public final Property<Long> timeout;
    public final Property<Long> deadline;

    public final Property<String> description;
    public final Locale locale;

    public final Property<Padding> padding;

    // Routes to the hash computation or the equality check depending on the selector arguments.
    public static Object dispatch(Object[] args, int selector, int key, int identity) {
        // On sample inputs the whole condition below works out to selector + key. For example,
        // selector -1, key 2 and identity 0 give 711 + 1426 + 0 + 0 - 2136 = 1, and selector -5,
        // key 5 give 3555 + 3565 - 2848 - 4272 = 0.
        int notKey = ~key;
        int notIdentity = ~identity;
        int mixed = ~(notIdentity | selector);
        if (selector * -711 + key * 713 + (~(notKey | selector) | mixed) * -712
                + (~(selector | key | identity) | ~(notKey | notIdentity | selector)) * -712 + (notKey | mixed) * 712
                != 1) {
            // Any value other than 1 selects hashing. args must then hold a Settings at index 0,
            // or the cast in computeHash throws ClassCastException.
            return computeHash(args);
        }
        // A value of exactly 1 selects comparison. args must hold this instance at index 0 and the
        // object to compare at index 1.
        return isEqual(args);
    }

    /**
     * Walks the fields in the order of the if statements and returns at the first difference. Most
     * mismatch branches return Boolean.FALSE or falseResult, which boxes the same false value.
     * Each branch also writes branchState or branchCounter before returning; those writes are
     * bookkeeping on the shared statics.
     */
    private static Object isEqual(Object[] args) {
        boolean falseValue = false;
        Boolean falseResult = false;
        // The cast requires a Settings at index 0. args[1] may be any object or null; null and
        // foreign types are handled further down.
        Settings settings = (Settings) args[0];
        Object other = args[1];
        int counter = Settings.branchCounter;
        // i is counter XOR 0x73 and i1 is twice counter AND 0x73. Because XOR plus twice AND is a
        // sum, and twice OR minus XOR is also a sum, i2 reduces to counter + 115. With counter 0,
        // i2 is 115 and i3 is 115.
        int i = counter & ~0x73 | ~counter & 0x73;
        int i1 = (counter & 0x73) << 1;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        Settings.branchState = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        // The same reference is equal without any field being read, and branchCounter is still
        // updated on the way out.
        if (settings == other) {
            int i4 = i3 & 0x35;
            int i5 = -(-(i3 ^ 0x35 | i4));
            Settings.branchCounter = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
            return Boolean.TRUE;
        }
        // A null argument skips this block and reaches the trailing block at the end, which
        // returns false.
        if (other != null) {
            Settings.branchCounter = ((i3 & 0x79) + (i3 | 0x79)) % 128;
            // Requires the exact same runtime class. Since Settings is final, this only rejects
            // objects of other types.
            if (settings.getClass() == other.getClass()) {
                Settings that = (Settings) other;
                // The primitive flags and count are compared before any equals call. A mismatch
                // among them returns without touching the Property fields or the array.
                if (settings.active != that.active) {
                    int state = Settings.branchState;
                    int i4 = state & 0x53;
                    int i5 = -(-(state ^ 0x53 | i4));
                    Settings.branchCounter = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
                    int i6 = state & 0x19;
                    int i7 = state | 0x19;
                    int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                    Settings.branchCounter = i8 % 128;
                    if (i8 % 2 != 0) {
                        throw null;
                    }
                    return falseResult;
                }
                if (settings.visible != that.visible) {
                    int state = Settings.branchState;
                    int i4 = state ^ 0x43;
                    int i5 = (state & 0x43 | i4) << 1;
                    int i6 = -i4;
                    int i7 = ((i5 & i6) + (i5 | i6)) % 128;
                    Settings.branchCounter = i7;
                    int i8 = (i7 & 0x58) + (i7 | 0x58);
                    Settings.branchState = (~i8 + (i8 << 1)) % 128;
                    return Boolean.FALSE;
                }
                if (settings.locked != that.locked) {
                    int current = Settings.branchCounter;
                    int i4 = current & 0x4b;
                    int i5 = (current | 0x4b) & ~i4;
                    int i6 = -(-(i4 << 1));
                    Settings.branchState = ((i5 ^ i6) + ((i5 & i6) << 1)) % 128;
                    return Boolean.FALSE;
                }
                if (settings.hidden != that.hidden) {
                    int current = Settings.branchCounter;
                    int i4 = (current ^ 0x19) + ((current & 0x19) << 1);
                    Settings.branchState = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = 83 / 0;
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                // The constructor sets ready to true for every instance it builds, so two such
                // instances never take this branch.
                if (settings.ready != that.ready) {
                    int current = Settings.branchCounter;
                    int i4 = (current ^ 0x57) - ~-(-((current & 0x57) << 1)) - 1;
                    Settings.branchState = i4 % 128;
                    return i4 % 2 == 0 ? true : falseValue;
                }
                // The last primitive check. Past it, only reference fields decide the result.
                if (settings.count != that.count) {
                    int current = Settings.branchCounter;
                    int i4 = ((current ^ 0x33) + ((current & 0x33) << 1)) % 128;
                    Settings.branchState = i4;
                    int i5 = ((i4 | 0x40) << 1) - (i4 ^ 0x40) - 1;
                    Settings.branchCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                // The nested ifs go deeper only while each field matches. For items, label and
                // tag, the mismatch handling sits after the matching closing brace rather than
                // inside an else. networks, title, timeout, deadline and locale instead return
                // from inside a negated test.
                if (!!settings.items.equals(that.items)) {
                    if (settings.label.equals(that.label)) {
                        if (!!settings.tag.equals(that.tag)) {
                            // Arrays.equals treats two null arrays as equal, and a null array
                            // against a non-null one as unequal.
                            if (!Arrays.equals(settings.networks, that.networks)) {
                                int current = Settings.branchCounter;
                                int i4 = (current ^ 0x3c) + ((current & 0x3c) << 1);
                                Settings.branchState = (~i4 + (i4 << 1)) % 128;
                                int i5 = (current & 0x35) + (current | 0x35);
                                Settings.branchState = i5 % 128;
                                if (i5 % 2 == 0) {
                                    throw null;
                                }
                                return falseResult;
                            }
                            // When numberValue differs, control skips to the block that ends with
                            // return falseResult just before the tag mismatch handling.
                            if (!!settings.numberValue.equals(that.numberValue)) {
                                if (!settings.title.equals(that.title)) {
                                    int state = Settings.branchState;
                                    int i4 = (((state ^ 0x7d | state & 0x7d) << 1)
                                            - (~state & 0x7d | state & ~0x7d)) % 128;
                                    Settings.branchCounter = i4;
                                    int i5 = (i4 & ~0x71 | ~i4 & 0x71) - ~-(-((i4 & 0x71) << 1)) - 1;
                                    Settings.branchState = i5 % 128;
                                    if (i5 % 2 == 0) {
                                        int i6 = 75 / 0;
                                        return Boolean.FALSE;
                                    }
                                    return Boolean.FALSE;
                                }
                                if (!settings.timeout.equals(that.timeout)) {
                                    int state = Settings.branchState;
                                    int i4 = (state ^ 0x6d | state & 0x6d) << 1;
                                    int i5 = -(state & ~0x6d | 0x6d & ~state);
                                    Settings.branchCounter = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
                                    int i6 = state + 95;
                                    Settings.branchCounter = i6 % 128;
                                    if (i6 % 2 != 0) {
                                        throw null;
                                    }
                                    return falseResult;
                                }
                                if (!settings.deadline.equals(that.deadline)) {
                                    Settings.branchCounter = (Settings.branchState + 109) % 128;
                                    return Boolean.FALSE;
                                }
                                // When description differs, the block ending in return falseResult
                                // after the locale test is taken instead.
                                if (!!settings.description.equals(that.description)) {
                                    // Locale.equals compares language, country, variant and
                                    // extensions, so locales that print alike but differ in any of
                                    // these are unequal.
                                    if (!settings.locale.equals(that.locale)) {
                                        int current = Settings.branchCounter;
                                        Settings.branchState = ((current ^ 0x31) + ((current & 0x31) << 1)) % 128;
                                        return falseResult;
                                    }
                                    // Reached only when every earlier field matched, so padding's
                                    // equals alone decides the returned value. The counter update
                                    // after it does not change equals.
                                    boolean equals = settings.padding.equals(that.padding);
                                    int current = Settings.branchCounter;
                                    int i4 = current & 0x5b;
                                    int i5 = current ^ 0x5b | i4;
                                    Settings.branchState = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                                    return equals;
                                }
                                System.identityHashCode(settings);
                                System.identityHashCode(settings);
                                int i4 = Settings.branchState + 101;
                                Settings.branchCounter = i4 % 128;
                                if (i4 % 2 != 0) {
                                    throw null;
                                }
                                return falseResult;
                            }
                            // The numberValue mismatch path.
                            int state = Settings.branchState;
                            Settings.branchCounter = ((state & 0x4d) + (state | 0x4d)) % 128;
                            return Boolean.FALSE;
                        }
                        // The tag mismatch path.
                        int current = Settings.branchCounter;
                        Settings.branchState = (-2 - ~((current & 0x4e) + (current | 0x4e))) % 128;
                        return Boolean.FALSE;
                    }
                    System.identityHashCode(settings);
                    System.identityHashCode(settings);
                    int current = Settings.branchCounter;
                    int i4 = (current ^ 0xf) + ((current & 0xf) << 1);
                    Settings.branchState = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    return falseResult;
                }
                // Entered when items.equals returned false. The returned value here is taken from
                // the parity of i7.
                int current = Settings.branchCounter;
                int i4 = current ^ 0x57;
                int i5 = (current & 0x57 | i4) << 1;
                int i6 = -i4;
                int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
                Settings.branchState = i7 % 128;
                return i7 % 2 == 0 ? true : falseValue;
            }
        }
        // Reached for a null argument or an object of another class. Both return paths below yield
        // Boolean.FALSE.
        int current = Settings.branchCounter;
        int i4 = current & 0x45;
        int i5 = ((current | 0x45) & ~i4) + (i4 << 1);
        Settings.branchState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 56 / 0;
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    /**
     * Stores every argument as given, without null checks or copies, and fixes ready to true and
     * pending to false. Later equals and hashCode calls dereference the Property fields and
     * locale, while networks may be null because Arrays handles a null array.
     */
    public Settings(final boolean active, final boolean visible, final boolean locked, final boolean hidden,
            final boolean closed, final Property<Iterable<Item>> items, final Property<String> label,
            final int count, final Property<String> tag, final Network[] networks,
            final Property<Integer> numberValue, final Property<String> title, final Property<Long> timeout,
            final Property<Long> deadline, final Property<String> description, final Locale locale,
            final Property<Padding> padding) {
        this.active = active;
        this.visible = visible;
        this.locked = locked;
        this.hidden = hidden;
        // Both isEqual and computeHash rely on this constant value: equality never splits on ready
        // for constructed instances.
        this.ready = true;
        this.pending = false;
        this.closed = closed;
        this.items = items;
        this.label = label;
        this.count = count;
        this.tag = tag;
        this.networks = networks;
        this.numberValue = numberValue;
        this.title = title;
        this.timeout = timeout;
        this.deadline = deadline;
        this.description = description;
        this.locale = locale;
        this.padding = padding;
    }

    /**
     * Builds the hash with the step h = 31 * h + part. It starts from active, then adds visible,
     * locked, hidden and ready, multiplies by 31 twice with nothing added between, and continues
     * with items, label, count, tag, networks, numberValue, title, timeout, deadline, description,
     * locale and padding. The long bit expressions around each System.identityHashCode call
     * produced that same step in the samples traced below.
     */
    private static Object computeHash(Object[] args) {
        Settings settings = (Settings) args[0];
        int counter = Settings.branchCounter;
        // i is branchCounter + 43 reduced modulo 128. It is stored in branchState and reused by
        // the counter update in the branch where active is false.
        int i = (counter + 43) % 128;
        Settings.branchState = i;
        int i1;
        // When active is true, i1 is 1 if counter + 63 is odd and 0 if it is even. When active is
        // false, i1 is 0. For example, a counter of 0 gives 63 and i1 = 1.
        if (settings.active) {
            counter += 63;
            Settings.branchState = counter % 128;
            if (counter % 2 != 0) {
                i1 = 1;
            } else {
                i1 = 0;
            }
        } else {
            Settings.branchCounter = ((i ^ 0x5c) + ((i & 0x5c) << 1) - 1) % 128;
            i1 = 0;
        }
        // i2 is the active term already multiplied by 31, ready for visible to be added.
        int i2 = i1 * 31;
        int i3;
        if (settings.visible) {
            int state = Settings.branchState;
            int i4 = state & 0x4d;
            Settings.branchCounter = (((state ^ 0x4d | i4) << 1) - ((state | 0x4d) & ~i4)) % 128;
            i3 = 1;
        } else {
            int current = Settings.branchCounter;
            Settings.branchState = ((current & 0x66) + (current | 0x66) - 1) % 128;
            i3 = 0;
        }
        int identityHashCode = System.identityHashCode(settings);
        // From here to i37 the expressions combine i2 with the visible bit i3. Sample: active
        // false, visible true and identity hash 0 give i7 = 866, i21 = 1731, i22 = -1729 and i23 =
        // 1, then i37 = 0 + 1 = 1, which is 31 * 0 + 1.
        int i4 = i3 * 866;
        int i5 = -(-(i1 * -26784));
        int i6 = i4 & i5;
        int i7 = i6 + (i5 ^ i4 | i6);
        int i8 = ~i2;
        int i9 = ~i3;
        int i10 = ~identityHashCode;
        int i11 = ~identityHashCode | identityHashCode;
        int i12 = i10 & i11;
        int i13 = i9 ^ i12;
        int i14 = i9 & i12;
        int i15 = ~(i14 & i13 | i13 ^ i14);
        int i16 = i8 ^ i15;
        int i17 = i15 & i8;
        int i18 = (i17 & i16 | i16 ^ i17) * -865;
        int i19 = i7 & i18;
        int i20 = -(-(i18 ^ i7 | i19));
        int i21 = (i19 & i20) + (i20 | i19);
        int i22 = -~-(-(~(i3 ^ identityHashCode | identityHashCode & i3) * 865));
        int i23 = ((i21 | i22) << 1) - (i22 ^ i21) - 1;
        int i24 = ~i10 & i8 | ~i8 & i10;
        int i25 = i8 & i10;
        int i26 = i25 & i24 | i24 ^ i25;
        int i27 = (i26 | ~i26) & ~i26;
        int i28 = i10 & i11;
        int i29 = i28 ^ i3;
        int i30 = i28 & i3;
        int i31 = ~(i30 & i29 | i29 ^ i30);
        int i32 = i27 & i31;
        int i33 = (i27 | i31) & ~i32;
        int i34 = -(-((i33 & i32 | i33 ^ i32) * 865));
        int i35 = i23 & i34;
        int i36 = -(-(i34 ^ i23 | i35));
        int i37 = (i35 & i36) + (i36 | i35);
        // The running value after active and visible, multiplied by 31 before locked is added.
        int i38 = i37 * 31;
        int i39;
        // locked contributes 1 when true and 0 when false, through i39.
        if (!settings.locked) {
            int state = Settings.branchState;
            int i40 = state & ~0x45 | ~state & 0x45;
            int i41 = -(-((state & 0x45) << 1));
            Settings.branchCounter = ((i40 ^ i41) + ((i41 & i40) << 1)) % 128;
            i39 = 0;
        } else {
            int state = Settings.branchState;
            int i40 = ((state & ~0xf | ~state & 0xf) + ((state & 0xf) << 1)) % 128;
            Settings.branchCounter = i40;
            int i41 = i40 & 0x51;
            Settings.branchState = (i41 - ~-(-(i40 ^ 0x51 | i41)) - 1) % 128;
            i39 = 1;
        }
        int identityHashCode1 = System.identityHashCode(settings);
        // Sample with locked true, i37 = 0 and identity hash 0: i40 = 367, i45 = -366 and the i51
        // term adds -366, so i52 = -365. i61 is 366, so i62 = (-365 + 366) * 31 = 31.
        int i40 = i39 * 367 - ~-(-(i37 * 11377)) - 1;
        int i41 = ~i38;
        int i42 = ~i39;
        int i43 = i39 & i41 | i38 & i42;
        int i44 = i39 & i38;
        int i45 = (i43 & i44 | i43 ^ i44) * -366;
        int i46 = (i41 | i38) & ~i38;
        int i47 = i46 & identityHashCode1;
        int i48 = (i46 | identityHashCode1) & ~i47 | i47;
        int i49 = (i48 | ~i48) & ~i48;
        int i50 = i39 & i49;
        int i51 = (i49 | i39) & ~i50;
        int i52 = (i40 ^ i45) + ((i40 & i45) << 1) + (i51 & i50 | i51 ^ i50) * -366;
        int i53 = ~(~i39 | i38);
        int i54 = ~i38;
        int i55 = i54 & i42 | ~i54 & i39;
        int i56 = i54 & i39;
        int i57 = i56 & i55 | i55 ^ i56;
        int i58 = i57 & ~identityHashCode1 | ~i57 & identityHashCode1;
        int i59 = i57 & identityHashCode1;
        int i60 = ~(i59 & i58 | i58 ^ i59);
        int i61 = -(-((i60 & i53 | (~i60 & i53 | ~i53 & i60)) * 366));
        int i62 = ((i52 ^ i61) + ((i61 & i52) << 1)) * 31;
        int i63;
        // hidden contributes 1 when true and 0 when false, through i63.
        if (!settings.hidden) {
            int current = Settings.branchCounter;
            int i64 = current & 0x37;
            int i65 = current | 0x37;
            Settings.branchState = (((i64 | i65) << 1) - (i65 ^ i64)) % 128;
            i63 = 0;
        } else {
            int current = Settings.branchCounter;
            int i64 = current & ~0x69 | ~current & 0x69;
            int i65 = -(-((current & 0x69) << 1));
            Settings.branchState = (((i64 | i65) << 1) - (i65 ^ i64)) % 128;
            i63 = 1;
        }
        // Twice the OR minus the XOR is the sum, so i64 is (i62 + i63) * 31: hidden's bit is added
        // before the next multiply.
        int i64 = (((i62 ^ i63 | i62 & i63) << 1) - (i63 & ~i62 | ~i63 & i62)) * 31;
        int i65;
        if (settings.ready) {
            int i66 = Settings.branchCounter + 69;
            int i67 = i66 % 128;
            Settings.branchState = i67;
            // The ready bit i65 is the parity of branchCounter + 69: 1 when odd, 0 when even. With
            // a counter of 2, 71 is odd and i65 = 1.
            i65 = i66 % 2 == 0 ? 0 : 1;
            int i68 = i67 & 0x55;
            int i69 = i67 ^ 0x55 | i68;
            Settings.branchCounter = ((i68 ^ i69) + ((i69 & i68) << 1)) % 128;
        } else {
            System.identityHashCode(settings);
            System.identityHashCode(settings);
            i65 = 0;
        }
        // -~-(-i65) is i65 + 1, and ~i67 + 2 * i67 is i67 - 1, so i68 is (i64 + i65) * 961, that
        // is 31 squared.
        int i66 = -~-(-i65);
        int i67 = (i64 ^ i66) + ((i66 & i64) << 1);
        int i68 = (~i67 + (i67 << 1)) * 961;
        // i69 is items' hash plus 1, and the minus 1 below cancels it, so i70 is (i68 + items
        // hash) * 31.
        int i69 = -~settings.items.hashCode();
        int i70 = (((i68 | i69) << 1) - (i68 ^ i69) - 1) * 31;
        // i71 is label's hash. i72 + i73 is twice the OR minus the XOR, which is i70 + i71.
        int i71 = -(-settings.label.hashCode());
        int i72 = (i70 ^ i71 | i70 & i71) << 1;
        int i73 = -(i71 & ~i70 | ~i71 & i70);
        // -~count - 1 is just count, so i74 is (i70 + label hash) * 31 + count. For example, i70 =
        // 0, label hash 2 and count 5 give 67.
        int i74 = ((i72 ^ i73) + ((i73 & i72) << 1)) * 31 - ~settings.count - 1;
        int i75 = i74 * 31;
        // tag, networks, numberValue, title and timeout are each folded in after their own
        // identityHashCode call, in that order. The running totals after them are i103, i140, i179
        // and i217.
        int tagHash = settings.tag.hashCode();
        int identityHashCode2 = System.identityHashCode(settings);
        int i76 = tagHash * -183;
        int i77 = -(-(i74 * 5735));
        int i78 = ~tagHash;
        int i79 = i75 & i78;
        int i80 = (~i77 & i76 | ~i76 & i77) - ~-(-((i77 & i76) << 1)) - 1 - ~((~i79 & (i75 | i78) | i79) * -368) - 1;
        int i81 = ~i75;
        int i82 = ~i75 & (i81 | i75);
        int i83 = tagHash ^ i82;
        int i84 = i82 & tagHash;
        int i85 = i84 & i83 | i83 ^ i84;
        int i86 = ~identityHashCode2;
        int i87 = (identityHashCode2 | i86) & ~identityHashCode2;
        int i88 = -~((i87 & i85 | i85 ^ i87) * 184);
        int i89 = -2 - ~((i80 & i88) + (i88 | i80));
        int i90 = ~i81 & i78 | ~i78 & i81;
        int i91 = i78 & i81;
        int i92 = i91 & i90 | i90 ^ i91;
        int i93 = (i92 | ~i92) & ~i92;
        int i94 = i86 & tagHash;
        int i95 = ~(i94 | ~i94 & (i86 | tagHash));
        int i96 = ~i95 & i93 | ~i93 & i95;
        int i97 = i93 & i95;
        int i98 = i97 & i96 | i96 ^ i97;
        int i99 = i79 | tagHash & i81;
        int i100 = i75 & tagHash;
        int i101 = ~(i100 & i99 | i99 ^ i100);
        int i102 = (i101 & i98 | i98 ^ i101) * 184;
        int i103 = (i89 & i102) + (i102 | i89);
        int i104 = i103 * 31;
        // Arrays.hashCode returns 0 for a null array and otherwise combines the element hashes in
        // order.
        int networksHash = Arrays.hashCode(settings.networks);
        int identityHashCode3 = System.identityHashCode(settings);
        int i105 = networksHash * -344;
        int i106 = -~(i103 * -10664);
        int i107 = -2 - ~(((i105 | i106) << 1) - (i106 ^ i105));
        int i108 = ~networksHash;
        int i109 = ~i104;
        int i110 = ~(~i109 & i108 | ~i108 & i109 | i108 & i109);
        int i111 = ~networksHash;
        int i112 = i111 & identityHashCode3;
        int i113 = ~identityHashCode3;
        int i114 = ~(i112 | ~i112 & (i111 | identityHashCode3));
        int i115 = i110 & i114;
        int i116 = (i110 | i114) & ~i115;
        int i117 = -~-(-((i116 & i115 | i116 ^ i115) * 345));
        int i118 = (i107 & i117) + (i107 | i117) - 1;
        int i119 = ~identityHashCode3 & (i113 | identityHashCode3);
        int i120 = i108 ^ i119;
        int i121 = i119 & i108;
        int i122 = ~(i121 & i120 | i120 ^ i121);
        int i123 = i109 & i111 | ~i109 & networksHash;
        int i124 = i109 & networksHash;
        int i125 = ~(i123 & i124 | i123 ^ i124);
        int i126 = i122 & i125;
        int i127 = (i122 | i125) & ~i126;
        int i128 = (i127 & i126 | i127 ^ i126) * 345;
        int i129 = i118 & i128;
        int i130 = ((i128 | i118) & ~i129) - ~-(-(i129 << 1)) - 1;
        int i131 = (networksHash | i111) & ~networksHash;
        int i132 = ~i104;
        int i133 = i132 & i131 | i131 ^ i132;
        int i134 = i133 & i113 | ~i133 & identityHashCode3;
        int i135 = i133 & identityHashCode3;
        int i136 = i135 & i134 | i134 ^ i135;
        int i137 = ((i136 | ~i136) & ~i136) * 345;
        int i138 = i130 & i137;
        int i139 = -(-(i137 ^ i130 | i138));
        int i140 = ((i138 | i139) << 1) - (i139 ^ i138);
        int i141 = i140 * 31;
        int numberValueHash = settings.numberValue.hashCode();
        int identityHashCode4 = System.identityHashCode(settings);
        int i142 = numberValueHash * 370;
        int i143 = i140 * 11470;
        int i144 = numberValueHash ^ i141;
        int i145 = ~i141;
        int i146 = numberValueHash & i141;
        int i147 = i144 & i146 | i144 ^ i146;
        int i148 = ~identityHashCode4;
        int i149 = ~identityHashCode4 & (i148 | identityHashCode4);
        int i150 = (i142 & i143) + (i143 | i142) - ~((i147 & i149 | i147 ^ i149) * -369) - 1;
        int i151 = ~numberValueHash;
        int i152 = ~numberValueHash;
        int i153 = (i152 | numberValueHash) & i151;
        int i154 = (~(i149 & i153 | i153 ^ i149) | i141) * -369;
        int i155 = i150 & i154;
        int i156 = i150 ^ i154 | i155;
        int i157 = ((i155 | i156) << 1) - (i156 ^ i155);
        int i158 = ~i141 & (i145 | i141);
        int i159 = i158 ^ numberValueHash;
        int i160 = i158 & numberValueHash;
        int i161 = i160 & i159 | i159 ^ i160;
        int i162 = (i161 | ~i161) & ~i161;
        int i163 = i152 & identityHashCode4 | numberValueHash & i148;
        int i164 = numberValueHash & identityHashCode4;
        int i165 = ~(i164 & i163 | i163 ^ i164);
        int i166 = i165 & i162 | i162 ^ i165;
        int i167 = ~i148 & i151 | ~i151 & i148;
        int i168 = i151 & i148;
        int i169 = i168 & i167 | i167 ^ i168;
        int i170 = i169 & i145 | ~i169 & i141;
        int i171 = i141 & i169;
        int i172 = i171 & i170 | i170 ^ i171;
        int i173 = (i172 | ~i172) & ~i172;
        int i174 = i166 ^ i173;
        int i175 = i173 & i166;
        int i176 = (i175 & i174 | i174 ^ i175) * 369;
        int i177 = i157 ^ i176;
        int i178 = -(-((i176 & i157) << 1));
        int i179 = (i177 ^ i178) + ((i178 & i177) << 1);
        int i180 = i179 * 31;
        int titleHash = settings.title.hashCode();
        int identityHashCode5 = System.identityHashCode(settings);
        int i181 = titleHash * -183;
        int i182 = i179 * -5673;
        int i183 = ~i182 & i181 | ~i181 & i182;
        int i184 = (i182 & i181) << 1;
        int i185 = (i183 ^ i184) + ((i184 & i183) << 1);
        int i186 = ~titleHash;
        int i187 = ~titleHash & (i186 | titleHash);
        int i188 = ~identityHashCode5;
        int i189 = ~i188 & i187 | ~i187 & i188;
        int i190 = i187 & i188;
        int i191 = ~(i189 & i190 | i189 ^ i190 | i180);
        int i192 = ~i180;
        int i193 = ~i188 & i192 | ~i192 & i188;
        int i194 = i192 & i188;
        int i195 = i193 & i194 | i193 ^ i194;
        int i196 = ~(i195 & titleHash | i195 ^ titleHash);
        int i197 = i191 & i196;
        int i198 = (i196 | i191) & ~i197;
        int i199 = -2 - ~(i185 - ~((i198 & i197 | i198 ^ i197) * -184));
        int i200 = ~i180 & (~i180 | i180);
        int i201 = i186 & i200;
        int i202 = ~identityHashCode5;
        int i203 = i187 & i202;
        int i204 = (i187 | i202) & ~i203;
        int i205 = ~(i204 & i203 | i204 ^ i203) | ~((i186 | i200) & ~i201 | i201);
        int i206 = i200 & i188;
        int i207 = ~i206 & (i188 | i200);
        int i208 = ~(i206 & i207 | i207 ^ i206);
        int i209 = i205 & i208;
        int i210 = (i205 | i208) & ~i209;
        int i211 = (i210 & i209 | i210 ^ i209) * 184;
        int i212 = i199 ^ i211;
        int i213 = (i211 & i199 | i212) << 1;
        int i214 = -i212;
        int i215 = titleHash ^ i180;
        int i216 = i180 & titleHash;
        int i217 = (i213 & i214) + (i213 | i214) - ~((i216 & i215 | i215 ^ i216) * 184) - 1;
        int i218 = i217 * 31;
        int timeoutHash = settings.timeout.hashCode();
        int identityHashCode6 = System.identityHashCode(settings);
        int i219 = timeoutHash * -1939 + i217 * 30101;
        int i220 = ~i218;
        int i221 = ~i218 & (i220 | i218);
        int i222 = ~timeoutHash;
        int i223 = i221 & i222 | ~i221 & timeoutHash;
        int i224 = i221 & timeoutHash;
        int i225 = i224 & i223 | i223 ^ i224;
        int i226 = (i225 | ~i225) & ~i225;
        int i227 = ~identityHashCode6;
        int i228 = i227 ^ i218;
        int i229 = i227 & i218;
        int i230 = ~(i228 & i229 | i228 ^ i229);
        int i231 = i226 & i230;
        int i232 = (i226 | i230) & ~i231;
        int i233 = -(-((i232 & i231 | i232 ^ i231) * -970));
        int i234 = i219 & i233;
        int i235 = -(-(i219 ^ i233 | i234));
        int i236 = ((i234 | i235) << 1) - (i235 ^ i234);
        int i237 = (timeoutHash | i222) & ~timeoutHash;
        int i238 = i237 & i218;
        int i239 = i238 | ~i238 & (i237 | i218);
        int i240 = ((i239 | ~i239) & ~i239) * 1940;
        int i241 = (i236 ^ i240) + ((i240 & i236) << 1);
        int i242 = ~i220 & i237 | ~i237 & i220;
        int i243 = i237 & i220;
        int i244 = i243 & i242 | i242 ^ i243;
        int i245 = (i244 | ~i244) & ~i244;
        int i246 = ~(i218 | i227);
        int i247 = i245 & i246;
        int i248 = -(-(((i246 | i245) & ~i247 | i247) * 970));
        int i249 = i241 & i248;
        int i250 = (i248 | i241) & ~i249;
        int i251 = i249 << 1;
        int i252 = ((i250 & i251) + (i250 | i251)) * 31;
        int deadlineHash = settings.deadline.hashCode();
        // An XOR plus twice the AND is a sum, so i253 is i252 + deadline's hash with no identity
        // term.
        int i253 = (i252 ^ deadlineHash) + ((deadlineHash & i252) << 1);
        int i254 = i253 * 31;
        int descriptionHash = settings.description.hashCode();
        int identityHashCode7 = System.identityHashCode(settings);
        int i255 = descriptionHash * 302 - ~-(-(i253 * 18693)) - 1;
        int i256 = ~descriptionHash;
        int i257 = ~descriptionHash & (i256 | descriptionHash);
        int i258 = ~identityHashCode7;
        int i259 = ~i258 & i257 | ~i257 & i258;
        int i260 = i257 & i258;
        int i261 = ~(i260 & i259 | i259 ^ i260);
        int i262 = (i261 & i254 | i254 ^ i261) * -602;
        int i263 = ~i262 & i255 | ~i255 & i262;
        int i264 = (i262 & i255) << 1;
        int i265 = (i263 & i264) + (i264 | i263);
        int i266 = ~i254;
        int i267 = i256 & i266;
        int i268 = (i266 | i256) & ~i267;
        int i269 = ~(i268 & i267 | i268 ^ i267);
        int i270 = ~(identityHashCode7 & i256 | i256 ^ identityHashCode7);
        int i271 = i269 & i270 | i269 ^ i270;
        int i272 = i258 & i256 | ~i258 & descriptionHash;
        int i273 = descriptionHash & i258;
        int i274 = i273 & i272 | i272 ^ i273;
        int i275 = i274 & i254;
        int i276 = (i274 | i254) & ~i275 | i275;
        int i277 = (i276 | ~i276) & ~i276;
        int i278 = ~i277 & i271 | ~i271 & i277;
        int i279 = i271 & i277;
        int i280 = -(-((i279 & i278 | i278 ^ i279) * -301));
        int i281 = i265 & i280;
        int i282 = (i280 | i265) & ~i281;
        int i283 = i281 << 1;
        int i284 = (i282 & i283) + (i282 | i283);
        int i285 = i258 & i254;
        int i286 = (i254 | i258) & ~i285;
        int i287 = i286 & i285 | i286 ^ i285;
        int i288 = -(-(((i287 | ~i287) & ~i287) * 301));
        int i289 = i284 & i288;
        int i290 = (i288 | i284) & ~i289;
        int i291 = -(-(i289 << 1));
        int i292 = (((i290 | i291) << 1) - (i290 ^ i291)) * 31;
        // Locale.hashCode covers the same parts that Locale.equals compares.
        int localeHash = settings.locale.hashCode();
        int i293 = i292 & localeHash;
        // (a XOR b) OR (a AND b) is a OR b, and the subtraction of ~-x - 1 removes x, so i294 is
        // (i292 + locale hash) * 31.
        int i294 = (((i292 ^ localeHash | i293) << 1) - ~-((localeHash | i292) & ~i293) - 1) * 31;
        int i295 = -(-settings.padding.hashCode());
        int i296 = i294 & i295;
        int i297 = (i295 | i294) & ~i296;
        int i298 = -(-(i296 << 1));
        // i297 plus i298 is the XOR plus twice the AND, so the final value i299 is i294 +
        // padding's hash.
        int i299 = (i297 & i298) + (i297 | i298);
        // This counter update runs after the hash is complete. Both branches below return i299.
        int current = Settings.branchCounter;
        int i300 = current & 0x27;
        int i301 = i300 - ~-(-(current ^ 0x27 | i300)) - 1;
        Settings.branchState = i301 % 128;
        if (i301 % 2 == 0) {
            int i302 = 65 / 0;
            return i299;
        }
        return i299;
    }

    @Override
    public final boolean equals(Object obj) {
        // The selector and key here sum to 1, so dispatch routes to isEqual. The Boolean it
        // returns is unboxed.
        return (Boolean) dispatch(new Object[]{this, obj}, -1975899897, 1975899898, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // The selector and key here sum to 0, so dispatch routes to computeHash. The returned
        // Integer is unboxed with intValue.
        return ((Integer) dispatch(new Object[]{this}, -1609684491, 1609684491, System.identityHashCode(this)))
                .intValue();
    }
}
