/*
 * Stand-in for a Material date picker internal (package-private in Material): its confirm action,
 * which the picker itself never leaves unhandled.
 */
package com.google.android.material.datepicker;

public final class PickerConfirmAction {
    public void confirm() {
    }
}
