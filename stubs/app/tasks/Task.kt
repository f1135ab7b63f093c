// Stand-in for the asset-pack SDK's task type, which the pack service returns.
package app.tasks

abstract class Task
