// Stand-in for the ad SDK's settings service; it reaches no ad server and never reports back.
package ads;

import android.os.RemoteException;
import wrap.ValueHolder;

public class SettingsService {
    public void setInitializationCallback(InitCallback callback) throws RemoteException {
    }

    public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void setAppInfo(String appId, ValueHolder<?> holder) throws RemoteException {
    }
}
