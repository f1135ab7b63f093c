/*
 * Asks the remote pack service to cancel downloads for a list of module names, turning each name
 * into its own Bundle and reporting the outcome through a ServiceCallback bound to the task
 * callback.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.RemoteTask;
import app.shared.TaskSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CancelDownloadsTask extends RemoteTask {

	public final List moduleNames;
	public final PackServiceClient serviceOwner;
	public final TaskSource taskCallback;

	@Override
	public final void execute() {
		// One Bundle per name, each holding only the "module_name" key; the raw list is cast, so a
		// non-String element fails with ClassCastException here.
		ArrayList<Bundle> list = new ArrayList(this.moduleNames.size());
		for (String s : (Collection<String>) moduleNames) {
			Bundle bundle = new Bundle();
			bundle.putString("module_name", s);
			list.add(bundle);
		}
		try {
			// The typed null selects a ServiceCallback constructor overload; a RemoteException is
			// logged with the module list and not rethrown.
			this.serviceOwner.connection.service.cancelDownloads(this.serviceOwner.packageName, list, PackServiceClient.options(), new ServiceCallback(this.serviceOwner, this.taskCallback, (byte[]) null));
		} catch (RemoteException e) {
			PackServiceClient.logger.error(e, "cancelDownloads(%s)", new Object[]{this.moduleNames});
		}
	}

	public CancelDownloadsTask(PackServiceClient serviceOwner, TaskSource taskSource, List moduleNames, TaskSource callbackSource) {
		super(taskSource);
		this.serviceOwner = serviceOwner;
		this.moduleNames = moduleNames;
		this.taskCallback = callbackSource;
	}
}
