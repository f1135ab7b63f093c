/*
 * Marker type returned by launchIn; it declares no members.
 */
package app.network.result

interface ResourceFlow<TResourceData>
