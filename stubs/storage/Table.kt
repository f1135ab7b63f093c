// Stand-in for the transport runtime's event-store table.
package storage

class Table
