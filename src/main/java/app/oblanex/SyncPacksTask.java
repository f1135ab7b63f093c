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
			// Unlike the cancel and chunk tasks, a remote failure also fails taskCallback, wrapped
			// in a RuntimeException, so waiters see the error.
			PackServiceClient.logger.error(e, "syncPacks");
			TaskSource source = this.taskCallback;
			RuntimeException e2 = new RuntimeException(e);
			source.setException(e2);
		}
	}

	public SyncPacksTask(PackServiceClient serviceOwner, TaskSource taskSource, Map map, TaskSource callbackSource) {
		super(taskSource);
		this.serviceOwner = serviceOwner;
		this.packSizes = map;
		this.taskCallback = callbackSource;
	}
}
