// Stand-in for the transport runtime's event-store queries: the row mapper interface and the table they read.
package persistence

import storage.Table

object Queries {
    @JvmField
    val TABLE = Table()

    interface Mapper {
        fun map(result: Any?): Any?
    }
}
