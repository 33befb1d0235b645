/*
 * Holds the nine arguments of the alert dialog and rebuilds them from a navigation Bundle, with
 * value equality, hashing and a readable text form. fromBundle requires pageType, title, message
 * and positiveButtonText, throwing IllegalArgumentException when a key is missing or maps to null.
 * The neutral and negative button texts and the three response texts are optional and default to
 * "". AlertDialogClickListener reads pageType and the positive and negative response texts from
 * this object to decide what a click does and which toast to show.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import helpers.DataClassHelpers;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType;

/**
 * Every field is final and set only in the constructor. An instance built by fromBundle never
 * holds a null string or a null pageType.
 */
public final class AlertDialogFragmentArgs implements NavArgs {
    public final AlertDialogType pageType;
    public final String title;
    public final String message;
    public final String positiveButtonText;
    public final String neutralButtonText;
    public final String negativeButtonText;
    /**
     * The response texts are messages shown after the matching button is pressed. Blank means no
     * message.
     */
    public final String positiveButtonResponseText;
    public final String neutralButtonResponseText;
    public final String negativeButtonResponseText;

    public AlertDialogFragmentArgs(AlertDialogType pageType, String title, String message, String positiveButtonText,
            String neutralButtonText, String negativeButtonText, String positiveButtonResponseText,
            String neutralButtonResponseText, String negativeButtonResponseText) {
        this.pageType = pageType;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.neutralButtonText = neutralButtonText;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonResponseText = positiveButtonResponseText;
        this.neutralButtonResponseText = neutralButtonResponseText;
        this.negativeButtonResponseText = negativeButtonResponseText;
    }

    public static final AlertDialogFragmentArgs fromBundle(Bundle bundle) {

        // Setting this class's loader before any read lets the Bundle unparcel app classes such as
        // the AlertDialogType value.
        bundle.setClassLoader(AlertDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pageType")) {
            throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
        }

        // This tests the declared type, not the stored value. An enum always passes because Enum
        // implements Serializable.
        if (!Parcelable.class.isAssignableFrom(AlertDialogType.class)
                && !Serializable.class.isAssignableFrom(AlertDialogType.class)) {
            throw new UnsupportedOperationException(AlertDialogType.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // An untyped get plus a cast is used because the enum is stored as a Serializable. A value
        // of another type ends in a ClassCastException.
        AlertDialogType pageType = (AlertDialogType) bundle.get("pageType");

        // A key that is present but holds null is rejected separately from a missing key, with its
        // own message.
        if (pageType == null) {
            throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        // getString returns null both for a null value and for a non-String value under the key,
        // so both cases throw here.
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }

        String message = bundle.getString("message");
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("positiveButtonText")) {
            throw new IllegalArgumentException("Required argument \"positiveButtonText\" is missing and does not have an android:defaultValue");
        }

        String positiveButtonText = bundle.getString("positiveButtonText");
        if (positiveButtonText == null) {
            throw new IllegalArgumentException("Argument \"positiveButtonText\" is marked as non-null but was passed a null value.");
        }

        // From here on the arguments are optional: a missing key yields "", but a key present with
        // a null value still throws.
        boolean containsKey = bundle.containsKey("neutralButtonText");
        // Preset to "" because the last optional key below only overwrites it when the key is
        // present.
        String negativeButtonResponseText = "";
        String neutralButtonText;
        if (containsKey) {
            neutralButtonText = bundle.getString("neutralButtonText");
            if (neutralButtonText == null) {
                throw new IllegalArgumentException("Argument \"neutralButtonText\" is marked as non-null but was passed a null value.");
            }
        } else {
            neutralButtonText = "";
        }
        String negativeButtonText;
        if (bundle.containsKey("negativeButtonText")) {
            negativeButtonText = bundle.getString("negativeButtonText");
            if (negativeButtonText == null) {
                throw new IllegalArgumentException("Argument \"negativeButtonText\" is marked as non-null but was passed a null value.");
            }
        } else {
            negativeButtonText = "";
        }
        String positiveButtonResponseText;
        if (bundle.containsKey("positiveButtonResponseText")) {
            positiveButtonResponseText = bundle.getString("positiveButtonResponseText");
            if (positiveButtonResponseText == null) {
                throw new IllegalArgumentException("Argument \"positiveButtonResponseText\" is marked as non-null but was passed a null value.");
            }
        } else {
            positiveButtonResponseText = "";
        }
        String neutralButtonResponseText;
        if (bundle.containsKey("neutralButtonResponseText")) {
            neutralButtonResponseText = bundle.getString("neutralButtonResponseText");
            if (neutralButtonResponseText == null) {
                throw new IllegalArgumentException("Argument \"neutralButtonResponseText\" is marked as non-null but was passed a null value.");
            }
        } else {
            neutralButtonResponseText = "";
        }
        if (bundle.containsKey("negativeButtonResponseText")) {
            negativeButtonResponseText = bundle.getString("negativeButtonResponseText");
            if (negativeButtonResponseText == null) {
                throw new IllegalArgumentException("Argument \"negativeButtonResponseText\" is marked as non-null but was passed a null value.");
            }
        }

        // Example: a bundle holding only the four required keys gives "" for the neutral and
        // negative button texts and for all three response texts.
        return new AlertDialogFragmentArgs(pageType, title, message, positiveButtonText, neutralButtonText, negativeButtonText, positiveButtonResponseText, neutralButtonResponseText, negativeButtonResponseText);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertDialogFragmentArgs)) {
            return false;
        }
        AlertDialogFragmentArgs other = (AlertDialogFragmentArgs) o;
        // pageType is compared by identity, which is exact for enum constants. The strings use
        // null-tolerant equality in field order, and the first difference returns false.
        if (pageType != other.pageType) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(positiveButtonText, other.positiveButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(neutralButtonText, other.neutralButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(negativeButtonText, other.negativeButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(positiveButtonResponseText, other.positiveButtonResponseText)) {
            return false;
        }
        if (!Intrinsics.areEqual(neutralButtonResponseText, other.neutralButtonResponseText)) {
            return false;
        }
        if (!Intrinsics.areEqual(negativeButtonResponseText, other.negativeButtonResponseText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field feeds the hash in declaration order, starting from pageType's hash times 31
        // and ending with negativeButtonText's hash added unscaled. These are the same nine fields
        // equals compares, so equal arguments give equal hashes.
        int result = DataClassHelpers.addHash(DataClassHelpers.addHash(DataClassHelpers.addHash(DataClassHelpers.addHash(
                DataClassHelpers.addHash(DataClassHelpers.addHash(DataClassHelpers.addHash(pageType.hashCode() * 31, 31,
                title), 31, message), 31, positiveButtonText), 31, neutralButtonText), 31, negativeButtonText), 31,
                positiveButtonResponseText), 31, neutralButtonResponseText);
        return negativeButtonResponseText.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces "AlertDialogFragmentArgs(pageType=..., title=..., ...)" with every field in
        // declaration order. The helper calls receive the remaining values, their labels and the
        // closing parenthesis.
        StringBuilder builder = new StringBuilder("AlertDialogFragmentArgs(pageType=");
        builder.append(pageType);
        builder.append(", title=");
        builder.append(title);
        builder.append(", message=");
        DataClassHelpers.appendPair(builder, message, ", positiveButtonText=", positiveButtonText, ", neutralButtonText=");
        DataClassHelpers.appendPair(builder, neutralButtonText, ", negativeButtonText=", negativeButtonText, ", positiveButtonResponseText=");
        DataClassHelpers.appendPair(builder, positiveButtonResponseText, ", neutralButtonResponseText=", neutralButtonResponseText, ", negativeButtonResponseText=");
        return DataClassHelpers.appendAndBuild(builder, negativeButtonResponseText, ")");
    }
}
