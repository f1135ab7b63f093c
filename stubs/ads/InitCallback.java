// Stand-in for the ad SDK's initialization callback; the stand-in service never calls it back.
package ads;

public class InitCallback {
    final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }
}
