/*
 * Holds the feedback dialog's page type, title, and positive and negative button texts, and
 * rebuilds them from a navigation Bundle. Unlike the alert dialog's arguments, all four are
 * required. fromBundle throws IllegalArgumentException for a missing key or a null value, checking
 * pageType, title, positiveButtonText and negativeButtonText in that order, so the first problem
 * found is the one reported. FeedbackDialogClickListener reads pageType to pick which result a
 * click sends. equals, hashCode and toString treat all four fields as the value.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import helpers.DataClassHelpers;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType;

public final class FeedbackDialogFragmentArgs implements NavArgs {
    public final FeedbackDialogType pageType;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;

    public FeedbackDialogFragmentArgs(FeedbackDialogType pageType, String title, String positiveButtonText, String negativeButtonText) {
        this.pageType = pageType;
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public static final FeedbackDialogFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader before any read lets the Bundle unparcel the app's
        // FeedbackDialogType value.
        bundle.setClassLoader(FeedbackDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pageType")) {
            throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
        }

        // This tests the declared type, not the stored value. An enum always passes because Enum
        // implements Serializable.
        if (!Parcelable.class.isAssignableFrom(FeedbackDialogType.class)
                && !Serializable.class.isAssignableFrom(FeedbackDialogType.class)) {
            throw new UnsupportedOperationException(FeedbackDialogType.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // An untyped get plus a cast reads the enum. A value of another type under this key throws
        // ClassCastException.
        FeedbackDialogType pageType = (FeedbackDialogType) bundle.get("pageType");

        if (pageType == null) {
            throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        // getString returns null both for a null value and for a non-String value, so either case
        // is rejected by the check below.
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        if (!bundle.containsKey("positiveButtonText")) {
            throw new IllegalArgumentException("Required argument \"positiveButtonText\" is missing and does not have an android:defaultValue");
        }

        String positiveButtonText = bundle.getString("positiveButtonText");
        if (positiveButtonText == null) {
            throw new IllegalArgumentException("Argument \"positiveButtonText\" is marked as non-null but was passed a null value.");
        }

        if (!bundle.containsKey("negativeButtonText")) {
            throw new IllegalArgumentException("Required argument \"negativeButtonText\" is missing and does not have an android:defaultValue");
        }

        // negativeButtonText is required here, while the alert dialog's arguments default it to
        // "".
        String negativeButtonText = bundle.getString("negativeButtonText");
        if (negativeButtonText == null) {
            throw new IllegalArgumentException("Argument \"negativeButtonText\" is marked as non-null but was passed a null value.");
        }

        return new FeedbackDialogFragmentArgs(pageType, title, positiveButtonText, negativeButtonText);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedbackDialogFragmentArgs)) {
            return false;
        }
        FeedbackDialogFragmentArgs other = (FeedbackDialogFragmentArgs) o;
        // The enum is compared by identity and the strings with null-tolerant equality. The first
        // differing field returns false.
        if (pageType != other.pageType) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(positiveButtonText, other.positiveButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(negativeButtonText, other.negativeButtonText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pageType's hash times 31 starts the chain, title and positiveButtonText follow in order,
        // and negativeButtonText's hash is added last. These are the same four fields equals
        // compares.
        int result = DataClassHelpers.addHash(DataClassHelpers.addHash(pageType.hashCode() * 31, 31, title), 31, positiveButtonText);
        return negativeButtonText.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Example: "FeedbackDialogFragmentArgs(pageType=LIKE, title=T, positiveButtonText=Yes,
        // negativeButtonText=No)".
        return "FeedbackDialogFragmentArgs(pageType=" + pageType + ", title=" + title + ", positiveButtonText=" + positiveButtonText
                + ", negativeButtonText=" + negativeButtonText + ")";
    }
}
