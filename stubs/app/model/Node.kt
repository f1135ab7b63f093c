// Stand-in for the graph node type that PackConstants walks.
package app.model

interface Node {
    fun target(): Node

    fun successors(): Iterable<Node>
}
