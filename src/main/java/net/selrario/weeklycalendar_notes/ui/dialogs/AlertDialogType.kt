/*
 * Names each kind of alert dialog, with NO_ACTION among them.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs

enum class AlertDialogType { DELETE_CALENDAR_NOTE, DELETE_ALL_CALENDAR_NOTE, PRIVACY_SETTINGS, EXPORT_NOTES, IMPORT_NOTES, NO_ACTION }
