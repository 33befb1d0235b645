package net.selrario.weeklycalendar_notes.model

enum class ValteFenType { DEFAULT, INFO, TASK, PHOTO, SKETCH }
