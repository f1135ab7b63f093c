// Stand-in for the action type that PackConstants performs.
package app.actions

interface Action {
    fun perform()
}
