/*
 * Tells the remote pack service that one chunk was transferred, packing the version code, pack
 * name, session id and file index into a chunk bundle and reporting back through a
 * ServiceCallback.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.RemoteTask;
import app.shared.TaskSource;

public final class NotifyChunkTransferredTask extends RemoteTask {

	public final int appVersionCode;
	public final String packName;
	public final PackServiceClient serviceOwner;
	public final String sessionId;
	public final int fileIndex;
	public final TaskSource taskCallback;

	@Override
	public final void execute() {
		try {
			// The typed null picks a ServiceCallback constructor overload; a RemoteException is
			// only logged and does not propagate.
			this.serviceOwner.connection.service.notifyChunkTransferred(this.serviceOwner.packageName, PackServiceClient.chunkBundle(this.appVersionCode, this.packName, this.sessionId, this.fileIndex), PackServiceClient.options(), new ServiceCallback(this.serviceOwner, this.taskCallback, (char[]) null));
		} catch (RemoteException e) {
			PackServiceClient.logger.error(e, "notifyChunkTransferred");
		}
	}

	public NotifyChunkTransferredTask(PackServiceClient serviceOwner, TaskSource taskSource, int appVersionCode, String packName, String sessionId, int fileIndex, TaskSource callbackSource) {
		super(taskSource);
		this.serviceOwner = serviceOwner;
		this.appVersionCode = appVersionCode;
		this.packName = packName;
		this.sessionId = sessionId;
		this.fileIndex = fileIndex;
		this.taskCallback = callbackSource;
	}
}
