/*
 * Holds calendar screen state: a flow that mirrors all notes from the DAO, the selected date and a
 * page index, plus date formatting for display. The repository singleton must be initialized
 * before this ViewModel is created, or construction throws. Note collection runs in
 * viewModelScope, so it ends when the ViewModel is cleared.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarNote
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarViewModel : ViewModel() {

    private val repository = CalendarNoteRepository.getInstance()
        ?: throw IllegalStateException("NoteRepository must be initialized")

    /**
     * Starts empty and is replaced wholesale each time the DAO flow emits a new list.
     */
    val notes = MutableStateFlow<List<CalendarNote>>(emptyList())

    init {
        viewModelScope.launch {
            repository.database.calendarNoteDao().getAllNote().collect { notesList ->
                notes.value = notesList
            }
        }
    }

    /**
     * Normalized to the start of the current day, so it compares by day rather than by time.
     */
    var selectedDate: Date = DateUtils.startOfDay(Date())

    var pageIndex: Int = 99

    /**
     * Uses the long date style in the default locale and time zone. For example, label "Today" on
     * today's date gives "Today: " followed by the date, and any other day gives only the date.
     */
    fun formatDateWithLabel(label: String): String {
        val dateFormat = DateFormat.getDateInstance(
            DateFormat.LONG,
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getDefault() }

        val dateText = dateFormat.format(selectedDate)
        // The label is only prepended for today's date
        return if (DateUtils.isToday(selectedDate)) "$label: $dateText" else dateText
    }

}
