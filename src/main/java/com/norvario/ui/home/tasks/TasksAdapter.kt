/*
 * Binds a list of TasksModel entries into rows of item_task_layout and opens a detail screen when
 * a row is tapped. onCreateViewHolder inflates a row and hides its time field. onBindViewHolder
 * fills the holder's three text views from the task at that position. It also sets a click
 * listener that passes the task's fields to TaskFullScreen as intent extras. Row count and
 * contents come straight from the list passed to the constructor.
 */
package com.norvario.ui.home.tasks

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvario.R
import com.norvario.ui.home.TaskFullScreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shows each task's title, description and due date in item_task_layout; a tap opens TaskFullScreen. */
class TasksAdapter(private val context: Context, private val tasks: ArrayList<TasksModel>) :
    RecyclerView.Adapter<TasksAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.taskText)
        val description: TextView = view.findViewById(R.id.description)
        val dueDate: TextView = view.findViewById(R.id.dueDateText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_task_layout, parent, false)
        // The shared row layout has a time field that tasks don't use, so GONE removes it from the
        // layout instead of leaving an empty gap.
        view.findViewById<View>(R.id.timeText).visibility = View.GONE
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = tasks[position]
        holder.title.text = task.title
        holder.description.text = task.description
        // A new formatter is built on every bind, and dueDate is read as epoch milliseconds in the
        // device's time zone. For example, a dueDate of 0 in UTC shows as "01 Jan 1970, 12:00 AM".
        holder.dueDate.text = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(task.dueDate))
        // The listener captures the task bound at this position, so a recycled row gets a new
        // listener for its new task each time it is bound.
        holder.itemView.setOnClickListener {
            // createdDate is the stored timestamp, which TaskFullScreen's delete matches.
            context.startActivity(Intent(context, TaskFullScreen::class.java).apply {
                putExtra("title", task.title)
                putExtra("description", task.description)
                putExtra("createdDate", task.timestamp)
                putExtra("dueDate", task.dueDate)
            })
        }
    }

    override fun getItemCount() = tasks.size
}
