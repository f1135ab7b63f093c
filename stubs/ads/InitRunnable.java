// Stand-in for the ad SDK's task that hands the init status to a listener.
package ads;

public class InitRunnable implements Runnable {
    private final MobileAdsManager manager;
    private final InitListener listener;

    public InitRunnable(MobileAdsManager manager, InitListener listener, int kind) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initStatus);
    }
}
