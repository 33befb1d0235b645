package net.selrario.weeklycalendar_notes.model

enum class ValteFenPriority { NONE, LOW, MEDIUM, HIGH }
