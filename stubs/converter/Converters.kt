// Stand-in for the database's type-converter class, which AppDatabase_Impl registers by class only.
package converter

class Converters
