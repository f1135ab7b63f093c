/*
 * Sends the pack size map to the remote pack service as a bundle and completes the task callback
 * through SyncPacksCallback.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.RemoteTask;
import app.shared.TaskSource;

import java.util.Map;

public final class SyncPacksTask extends RemoteTask {

	public final Map packSizes;
	public final PackServiceClient serviceOwner;
	public final TaskSource taskCallback;

	@Override
	public final void execute() {
		try {
			this.serviceOwner.connection.service.syncPacks(this.serviceOwner.packageName, PackServiceClient.packsBundle(this.packSizes), new SyncPacksCallback(this.serviceOwner, this.taskCallback));
		} catch (RemoteException e) {
			// Unlike the cancel and chunk tasks, a RemoteException here also fails the callback,
			// wrapped in a RuntimeException, so waiters on the task see the error.
			PackServiceClient.logger.error(e, "syncPacks");
			this.taskCallback.setException(new RuntimeException(e));
		}
	}

	public SyncPacksTask(PackServiceClient serviceOwner, TaskSource taskSource, Map packSizes, TaskSource callbackSource) {
		super(taskSource);
		this.serviceOwner = serviceOwner;
		this.packSizes = packSizes;
		this.taskCallback = callbackSource;
	}
}
