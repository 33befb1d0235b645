/*
 * Names the three feedback dialog kinds: like, rate and feedback.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs

enum class FeedbackDialogType { LIKE, RATE, FEEDBACK }
