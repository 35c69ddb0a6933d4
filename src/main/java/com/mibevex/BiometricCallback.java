package com.mibevex;

/**
 * Told by BiometricHandler when the user has passed the biometric prompt.
 */
public interface BiometricCallback {
    void biometricSuccess();
}
