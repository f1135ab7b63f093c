// Stand-ins for the transport runtime's record (a backend name, a priority and a payload) and its builders.
package records

import scheduling.Priority

abstract class Record {
    abstract class Builder {
        @JvmField
        protected var backendName: String? = null

        @JvmField
        protected var priority: Priority? = null

        fun setName(name: String?): Builder = apply { backendName = name }

        fun setPriority(priority: Priority): Builder = apply { this.priority = priority }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = RecordBase.Builder()
    }
}

class RecordBase(val name: String?, val priority: Priority?, val payload: ByteArray?) : Record() {
    class Builder : Record.Builder() {
        @JvmField
        var payload: ByteArray? = null

        fun build() = RecordBase(backendName, priority, payload)
    }
}
