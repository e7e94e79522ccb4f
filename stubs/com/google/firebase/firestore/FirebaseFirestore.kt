// Stand-in for Cloud Firestore (not served here): a small working store in memory for the life of
// the process. Documents are field maps kept by collection path ("tasks/<uid>/reminders"); queries
// filter and sort them; toObject sets the model's fields by name. Results come as play-services
// Tasks, whose listeners run on the main thread.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()

    fun collection(path: String) = CollectionReference(this, path)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filter: (Map<String, Any?>) -> Boolean = { true },
    private val order: Comparator<Map<String, Any?>>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction): Query {
        // Documents that lack the field stay in the results here and sort as null ahead of other
        // values. Firestore leaves such documents out of an ordered query.
        val ascending = compareBy<Map<String, Any?>> { it[field] as Comparable<*>? }
        return Query(firestore, path, filter, if (direction == Direction.ASCENDING) ascending else ascending.reversed())
    }

    fun whereEqualTo(field: String, value: Any?) = Query(firestore, path, { filter(it) && it[field] == value }, order)

    fun get(): Task<QuerySnapshot> {
        val matches = firestore.collections[path].orEmpty().entries.filter { filter(it.value) }
        val sorted = if (order == null) matches else matches.sortedWith { a, b -> order.compare(a.value, b.value) }
        return Tasks.forResult(QuerySnapshot(sorted.map { DocumentSnapshot(it.key, it.value) }))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(id: String) = DocumentReference(firestore, "$path/$id")

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        firestore.collections.getOrPut(path) { LinkedHashMap() }[id] = HashMap(data)
        return Tasks.forResult(document(id))
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String) = CollectionReference(firestore, "$path/$name")

    fun delete(): Task<Void> {
        firestore.collections[path.substringBeforeLast('/')]?.remove(id)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>) {
    fun <T> toObject(type: Class<T>): T? {
        val model = type.getDeclaredConstructor().newInstance()
        for ((name, value) in data) {
            // Fields are set directly here, private ones included, with no type conversion.
            // Firestore's mapper goes through public fields or setters and converts values.
            val field = try { type.getDeclaredField(name) } catch (e: NoSuchFieldException) { continue }
            field.isAccessible = true
            field.set(model, value)
        }
        return model
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator() = documents.iterator()
}
