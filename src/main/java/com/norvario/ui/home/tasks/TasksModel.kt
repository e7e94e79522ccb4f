package com.norvario.ui.home.tasks

/** One stored task, as saveTask writes it; toObject fills it by field name. */
data class TasksModel(
    var title: String? = null,
    var description: String? = null,
    var dueDate: Long = 0L,
    var timestamp: Long = 0L
)
