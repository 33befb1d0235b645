package net.selrario.weeklycalendar_notes.model

enum class RecurrenceEndType { BY_OCCURRENCE, BY_DATE }
