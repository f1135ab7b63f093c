// Stand-ins for the signals SDK's remote service and its callback, which DiagnosticsInfoSupplier takes in its session form.
package service

interface RemoteService

interface RemoteCallback
