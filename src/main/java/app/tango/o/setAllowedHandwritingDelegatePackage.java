/*
 * Carries a string and two longs across processes. writeToParcel writes name, expiry and ttl in
 * that order, and createFromParcel reads them back in the same order. A null name, a zero expiry
 * or a refused ttl ends in ParcelFormatException. Creator calls route through dispatch, whose key
 * arithmetic picks the worker. sFlag, sEpoch, flagA and flagB are counters whose parity only
 * selects branches.
 */
package app.tango.o;

import android.os.Parcel;
import android.os.ParcelFormatException;
import android.os.Parcelable;

public class setAllowedHandwritingDelegatePackage implements Parcelable {
  // Counters that only feed opaque predicates.
  private static int sFlag;
  private static int sEpoch = 1;
  String name;
  /**
   * The polling handler fills this from setScrollingCacheEnabled; readItem rejects 0.
   */
  long expiry;
  /**
   * The polling handler stores seconds times 1000 here.
   */
  long ttl;

  public setAllowedHandwritingDelegatePackage(String name, long expirationTimestamp, long ttl) {
    this.name = name;
    this.expiry = expirationTimestamp;
    this.ttl = ttl;
  }

  public static final Parcelable.Creator<setAllowedHandwritingDelegatePackage> CREATOR = new Parcelable.Creator<setAllowedHandwritingDelegatePackage>() {
    private static int flagA = 1;
    private static int flagB = 0;

    @Override
    public final setAllowedHandwritingDelegatePackage createFromParcel(Parcel source) {
      // The keys sum to 3, so dispatch takes the case that re-dispatches the parcel to readItem.
      return (setAllowedHandwritingDelegatePackage) dispatch(new Object[]{this, source}, 1586892019, -1586892016, System.identityHashCode(this));
    }

    @Override
    public final setAllowedHandwritingDelegatePackage[] newArray(int size) {
      // The keys sum to 0, so dispatch falls through to newArrayDispatch.
      return (setAllowedHandwritingDelegatePackage[]) dispatch(new Object[]{this, Integer.valueOf(size)}, -2014710931, 2014710931, size);
    }

    private static setAllowedHandwritingDelegatePackage readFromParcel(Parcel source) {
      // The keys sum to 1, selecting readItem.
      return (setAllowedHandwritingDelegatePackage) dispatch(new Object[]{source}, -963479231, 963479232, (int) System.currentTimeMillis());
    }

    private static setAllowedHandwritingDelegatePackage[] newArrayOf(int size) {
      // The keys sum to 2, selecting createArray.
      return (setAllowedHandwritingDelegatePackage[]) dispatch(new Object[]{Integer.valueOf(size)}, -987602644, 987602646, size);
    }

    // Selects the implementation from the three key arguments.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
      int notKey2 = ~key2;
      int mixed = ~(~key3 | key2);
      int notKey1 = ~key1;
      // In int arithmetic the expression reduces to key1 + key2, with key3 cancelling out: for
      // readFromParcel, -963479231 + 963479232 = 1.
      int index = key1 * -1939 + key2 * 971 + (~(notKey2 | key1) | mixed) * -970 + ~(key2 | notKey1) * 1940 + (~(notKey1 | notKey2) | mixed) * 970;
      switch (index) {
        case 1:
          return readItem(args);
        case 2:
          return createArray(args);
        case 3:
          // Instance calls put the creator at args[0], so the parcel sits at args[1].
          Object[] objArr = {(Parcel) args[1]};
          int flag = flagB;
          int ret_current_flag = flag & 0x11;
          int ret_new_flag = -(-(flag ^ 0x11 | ret_current_flag));
          flagA = ((ret_current_flag ^ ret_new_flag) + ((ret_new_flag & ret_current_flag) << 1)) % 128;
          setAllowedHandwritingDelegatePackage current = (setAllowedHandwritingDelegatePackage) dispatch(objArr, -963479231, 963479232,
            (int) System.currentTimeMillis());
          flagA = (flagB + 45) % 128;
          return current;
        default:
          // Reached by newArray, whose args hold the creator first and the size second.
          return newArrayDispatch(args);
      }
    }

    private static Object createArray(Object[] args) {
      int size = ((Number) args[0]).intValue();
      int flag = flagB;
      int ret_current_flag = flag ^ 0x61;
      int ret_new_flag = ((flag & 0x61 | ret_current_flag) << 1) - ret_current_flag;
      flagA = ret_new_flag % 128;
      int parity = ret_new_flag % 2;
      setAllowedHandwritingDelegatePackage[] array = new setAllowedHandwritingDelegatePackage[size];
      if (parity == 0) {
        throw null;
      }
      return array;
    }

    private static Object readItem(Object[] args) {
      Parcel parcel = (Parcel) args[0];
      int ret_current_flag = flagB + 25;
      flagA = ret_current_flag % 128;
      String value;
      long issued;
      long validity;
      // Both branches read the same three fields in write order.
      if (ret_current_flag % 2 == 0) {
        value = parcel.readString();
        issued = parcel.readLong();
        validity = parcel.readLong();
        int unused = 91 / 0;
      } else {
        value = parcel.readString();
        issued = parcel.readLong();
        validity = parcel.readLong();
      }
      // A null name or a zero expiry marks the parcel as invalid.
      if (value != null && issued != 0L) {
        int ret_new_flag = flagA + 72;
        int ret_NEW_flag = ~ret_new_flag + (ret_new_flag << 1);
        flagB = ret_NEW_flag % 128;
        // Counter parity decides which ttl value is refused: 1 when odd, 0 when even.
        if (ret_NEW_flag % 2 != 0 ? validity != 1L : validity != 0L) {
          setAllowedHandwritingDelegatePackage s = new setAllowedHandwritingDelegatePackage(value, issued, validity);
          int flag = flagB;
          int masked = flag & 0x2d;
          int ret_NEW_flag2 = -(-(flag ^ 0x2d | masked));
          int result = (masked ^ ret_NEW_flag2) + ((ret_NEW_flag2 & masked) << 1);
          flagA = result % 128;
          if (result % 2 == 0) {
            throw null;
          }
          return s;
        }
      }
      throw new ParcelFormatException();
    }

    private static Object newArrayDispatch(Object[] args) {
      // args[1] is the size because args[0] is the creator.
      int size = ((Number) args[1]).intValue();
      int flag = flagA;
      int ret_new_flag = ((flag | 0x19) << 1) - (flag ^ 0x19);
      flagB = ret_new_flag % 128;
      if (ret_new_flag % 2 != 0) {
        setAllowedHandwritingDelegatePackage[] current = newArrayOf(size);
        throw null;
      }
      setAllowedHandwritingDelegatePackage[] current = newArrayOf(size);
      ret_new_flag = flagA + 113;
      flagB = ret_new_flag % 128;
      if (ret_new_flag % 2 != 0) {
        throw null;
      }
      return current;
    }
  };

  static {
    // sFlag is never assigned, so it stays 0 and this sets sEpoch to 85.
    int flag = sFlag;
    int ret_current_flag = flag & 0x55;
    int ret_NEW_flag = -(-(flag ^ 0x55 | ret_current_flag));
    sEpoch = (((ret_current_flag | ret_NEW_flag) << 1) - (ret_NEW_flag ^ ret_current_flag)) % 128;
  }

  @Override
  public int describeContents() {
    int flag = sFlag;
    // With sFlag at 0 this is 190 - 95 = 95, which is odd, so the result is 0.
    int ret_current_flag = ((flag | 0x5f) << 1) - (flag ^ 0x5f);
    sEpoch = ret_current_flag % 128;
    int result = (ret_current_flag % 2 == 0 ? 0 : 1) ^ 1;
    int ret_NEW_flag = flag & 0x41;
    sEpoch = (ret_NEW_flag + (flag ^ 0x41 | ret_NEW_flag)) % 128;
    return result;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    int flag = sFlag;
    // With sFlag at 0 the sum is 53, which is odd, so the second branch writes the fields; their
    // order must match readItem.
    int ret_current_flag = (flag ^ 0x35) + ((flag & 0x35) << 1);
    sEpoch = ret_current_flag % 128;
    if (ret_current_flag % 2 == 0) {
      dest.writeString(this.name);

      dest.writeLong(this.expiry);

      dest.writeLong(this.ttl);
      int unused = 10/0;
    } else {
      dest.writeString(this.name);

      dest.writeLong(this.expiry);

      dest.writeLong(this.ttl);
    }
    int flagAfter = sFlag;
    sEpoch = ((flagAfter ^ 0x6d) - ~((flagAfter & 0x6d) << 1) - 1) % 128;
  }
}
