// Stand-in for the graph search whose neighbour function PackConstants implements.
package app.graph

interface GraphSearch {
    interface Neighbors {
        fun getNeighbors(node: Any?): Iterable<*>
    }
}
