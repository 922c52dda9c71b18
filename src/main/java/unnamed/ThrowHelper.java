/*
 * Groups several single-method interface implementations with a set of static helpers that throw.
 * The instance side supplies a standard easing interpolator, Tink key serialization and MAC
 * primitive construction for LegacyProtoKey, a predicate that defers to Predicate.d, and a text
 * length counter that accepts null. Most static helpers build a message by appending a String
 * prefix and then each argument in order through StringBuilder.append, so a null argument appears
 * as "null". None of them returns normally, so code placed after a call to one of them does not
 * run.
 */
package unnamed;

import android.text.Editable;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.util.Predicate;

import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.internal.LegacyFullMac;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;

public final class ThrowHelper implements PrimitiveConstructor.PrimitiveConstructionFunction, KeySerializer.KeySerializationFunction, Predicate, TextInputLayout.LengthCounter, Interpolator {
    @Override
    public float getInterpolation(float f) {
        // Reads the easing curve named "standard" at progress f and narrows the double result to
        // float.
        return (float) Easing.getInterpolator("standard").get(f);
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        LegacyProtoKey legacyProtoKey = (LegacyProtoKey) key;
        // The access token is checked by getSerialization before the serialization is
        // returned; if that call throws, nothing is returned.
        ProtoKeySerialization protoKeySerialization = legacyProtoKey.getSerialization(secretKeyAccess);
        return protoKeySerialization;
    }

    public static void throwIllegalStateAppended(StringBuilder sb, Object obj) {
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentAppended(StringBuilder sb, Object obj, Object obj2) {
        // Both objects are appended after whatever text the caller's builder already holds, and
        // that builder keeps the added text.
        sb.append(obj);
        sb.append(obj2);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeWrapping(Throwable th) {
        // Wraps th as the cause without a message of its own, so RuntimeException takes its
        // message from th.toString() when th is non-null.
        throw new RuntimeException(th);
    }

    public static void throwIllegalStatePrefixed(Object obj, String str) {
        // For example, a state of STARTED with the prefix "no event up from " yields the message
        // "no event up from STARTED".
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwRuntimeMessage(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalStateFromTwo(String str, Object obj, Object obj2) {
        // throwIllegalStateFromTwo through throwIllegalStateFromFour differ only in how many
        // objects follow the prefix; for example, ("x=", 1, "!") gives "x=1!".
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        String message = sb.toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateFromThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        String message = sb.toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateFromFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        String message = sb.toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentFrom(String str, Object obj, Object obj2) {
        // This is the argument counterpart of the state helpers above: the message is built the
        // same way, prefix then objects, but the exception is an IllegalArgumentException.
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentFromThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentFromFive(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentWithChar(String str, Object obj, Object obj2, Object obj3, int i) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        // The int is appended as a single char, so 65 adds "A" rather than "65".
        sb.append((char) i);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntime(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // Unlike throwRuntimeCaused below, this attaches no cause and sets only the message.
        throw new RuntimeException(sb.toString());
    }

    public static void throwRuntimeCaused(String str, Throwable th) {
        // Keeps th as the cause, so its stack trace is reported under the given message.
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalArgumentConcat3(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentJoined(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentConcat4(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalState(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateCausedBy(Object obj, Object obj2, Object obj3, Throwable th) {
        // The three objects are joined in order, and th becomes the exception's cause.
        String message = "" + obj + obj2 + obj3;
        throw new IllegalStateException(message, th);
    }

    public static void throwIllegalArgumentOf(Object obj) {
        // A null obj throws NullPointerException from toString instead of the
        // IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // A key that is not a LegacyProtoKey fails this cast with ClassCastException before any
        // MAC is created.
        LegacyProtoKey legacyProtoKey = (LegacyProtoKey) key;
        return LegacyFullMac.create(legacyProtoKey);
    }

    @Override
    public boolean test(Object obj) {
        // The result comes entirely from the static Predicate.d applied to the same object.
        return Predicate.d(obj);
    }

    @Override
    public int countLength(Editable editable) {
        // A null Editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // FileNotFoundException is checked, so callers must declare or handle it, unlike every
        // other exception thrown in this class.
        throw new FileNotFoundException(sb.toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2) {
        String message = "" + obj + obj2;
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNullPointer(String str) {
        // The message is the given string as it stands, with no prefix or formatting added.
        throw new NullPointerException(str);
    }
}
