// Stand-in for the ad SDK's initialization status of a manager.
package ads;

public class StatusProvider {
    public final MobileAdsManager manager;
    public final int kind;

    public StatusProvider(MobileAdsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
