/*
 * Adapts a list of ReminderModel items to a RecyclerView using item_task_layout. Each holder looks
 * up its two text views once, and onBindViewHolder only sets their text. The row count is read
 * from the list at each call.
 */
package com.norvario.ui.home.reminders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvario.R

/** Shows each reminder's task and spoken time in item_task_layout. */
class ReminderAdapter(private val context: Context, private val reminders: ArrayList<ReminderModel>) :
    RecyclerView.Adapter<ReminderAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val taskText: TextView = view.findViewById(R.id.taskText)
        val timeText: TextView = view.findViewById(R.id.timeText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_task_layout, parent, false)
        // Hidden once at creation and never shown again by binding, so recycled rows stay without
        // these fields.
        view.findViewById<View>(R.id.description).visibility = View.GONE
        view.findViewById<View>(R.id.dueDateText).visibility = View.GONE
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and lies below getItemCount, so the index stays in
        // range while the list is unchanged.
        val reminder = reminders[position]
        holder.taskText.text = reminder.task
        holder.timeText.text = reminder.time
    }

    override fun getItemCount() = reminders.size
}
