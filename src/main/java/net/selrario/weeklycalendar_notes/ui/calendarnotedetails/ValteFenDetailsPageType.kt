package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

enum class ValteFenDetailsPageType { NEW_NOTE, UPDATE_NOTE }
