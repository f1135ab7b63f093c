// Stand-in for the R8-renamed factory interface that ContextModule implements; no member of it is called.
package ga

interface a_2
