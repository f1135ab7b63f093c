/*
 * Contract for asset pack operations: fetching, chunk notification, size requests, name reporting,
 * clearing, removal and status updates, keyed by version code, pack name, session id and file
 * index.
 */
package app.oblanex;

import app.tasks.Task;

import java.util.List;
import java.util.Map;

/** Operations on asset packs. */
public interface PackService {

  Task fetchPackTask(int appVersionCode, String packName, String sessionId, int fileIndex);

  void notifyChunkTransferred(
      int appVersionCode, String packName, String sessionId, int fileIndex);

  Task requestPackSizes(Map<String, Long> packSizes);

  void reportPackNames(List<String> sessionIds);

  void clearPacks();

  void removePack(int sessionId);

  void onStatusUpdate(int sessionId, String code);
}
